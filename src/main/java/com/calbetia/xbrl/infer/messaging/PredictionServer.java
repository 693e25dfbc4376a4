/*
 * Exposes an inference service implementation over NATS on a background thread. The start method
 * spawns a thread that wraps the service in a processor, opens a messaging client for the stored
 * URI, and serves under the name x-infer.prediction until serve returns or fails.
 */
package com.calbetia.xbrl.infer.messaging;

import com.calbetia.frugal.processor.FProcessorFactory;
import com.calbetia.frugal.server.FNatsServer;
import com.calbetia.messaging_sdk.Client;
import com.calbetia.xbrl.infer.api.FInferService;

import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves prediction service functionality to microservices that want to consume it.
 */
public class PredictionServer {
    private final static Logger LOGGER = LoggerFactory.getLogger(PredictionServer.class);
    private final FInferService.Iface service;
    private final String uri;

    public PredictionServer(FInferService.Iface service, String natsUri) {
        // Nothing connects here. The URI is used only once start runs, and null or empty means
        // default options.
        this.service = service;
        this.uri = natsUri;
    }

    public void start() {
        // Serving blocks, so running it on a new thread lets start return at once; each call to
        // start spawns another thread and client.
        new Thread(() -> {
            FInferService.Processor processor = new FInferService.Processor(service);
            FProcessorFactory factory = new FProcessorFactory(processor);
            // A failure to open throws an unchecked exception inside this thread only, so the
            // caller of start never sees it.
            Client client = MessagingUtils.createClient(uri);
            FNatsServer server = client.provideServer("x-infer.prediction", factory);

            LOGGER.info("Starting prediction service...");
            try {
                server.serve();
            } catch (TException ex) {
                // Serving errors are logged and the thread then ends; nothing here restarts it.
                LOGGER.error("unable to serve server", ex);
            }
        }).start();
    }
}
