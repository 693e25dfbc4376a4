/*
 * Checks the prediction server end to end over a local NATS server, checks that connecting fails
 * where nothing listens, and checks that the request and response builders keep values in range
 * and drop null or empty results.
 */
package com.calbetia.xbrl.infer.messaging;

import static org.junit.Assert.assertEquals;

import com.calbetia.xbrl.infer.api.InferService;
import com.calbetia.xbrl.infer.api.PredictionRequest;
import com.calbetia.xbrl.infer.api.PredictionResponse;
import com.calbetia.xbrl.infer.api.PredictionResult;

import io.nats.client.Connection;
import io.nats.client.Message;
import io.nats.client.Nats;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryInputTransport;
import org.junit.Test;

/**
 * Tests serving predictions over NATS, connecting, and building requests and responses.
 */
public class PredictionServiceTest {

    @Test(timeout = 20000)
    public void serverAnswersPredictionCallsOverNats() throws Exception {
        new PredictionServer(new FakeServiceImpl(), null).start();
        TMemoryInputTransport in = new TMemoryInputTransport();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The client reads replies from in and writes calls to out, so sending and receiving can
        // be split around the NATS round trip below.
        InferService.Client client = new InferService.Client(
                new TBinaryProtocol(in), new TBinaryProtocol(new TIOStreamTransport(out)));
        PredictionRequest request = new PredictionRequestBuilder().build();
        // This only serializes the call into out; nothing is sent until the NATS request.
        client.send_getPredictions(request);
        try (Connection connection = Nats.connect()) {
            Message reply = null;
            // A timed-out request leaves reply null, so the loop retries each second until the
            // server answers, bounded by the 20 second test timeout.
            while (reply == null) {
                reply = connection.request("x-infer.prediction", out.toByteArray(), Duration.ofSeconds(1));
            }
            // Puts the reply bytes where recv_getPredictions reads them.
            in.reset(reply.getData());
        }
        PredictionResponse response = client.recv_getPredictions();
        assertEquals(3, response.getResultsSize());
        // The fake is called directly with a null context, so the NATS path must return exactly
        // the same response.
        assertEquals(new FakeServiceImpl().getPredictions(null, request), response);
    }

    @Test(expected = RuntimeException.class)
    public void createClientFailsWhereNoServerListens() {
        // Nothing is expected to listen on port 1, so createClient must fail with a
        // RuntimeException.
        MessagingUtils.createClient("nats://localhost:1");
    }

    @Test
    public void requestStaysWithinLimits() {
        // 80 is cut to 50 and -0.5 raised to 0.0, while 1.5 below is cut to 1.0.
        PredictionRequest request = new PredictionRequestBuilder().maxResults(80).minScore(-0.5).build();
        assertEquals(50, request.getMaximumResultCount());
        assertEquals(0.0, request.getMinimumScore(), 0);
        assertEquals(1.0, new PredictionRequestBuilder().minScore(1.5).build().getMinimumScore(), 0);
    }

    @Test
    public void responseSkipsNullAndEmptyResults() {
        PredictionResult result = new PredictionResult("Assets", 0.5);
        // A null result, a null list and an empty list each add nothing, leaving only the one real
        // result.
        PredictionResponse response = new PredictionResponseBuilder().includeResult(null).includeResults(null)
                .includeResults(List.of()).includeResults(List.of(result)).build();
        assertEquals(List.of(result), response.getResults());
    }
}
