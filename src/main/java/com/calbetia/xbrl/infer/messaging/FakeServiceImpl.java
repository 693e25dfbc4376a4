/*
 * Answers every prediction request with the same three concept results, using the request only to
 * log it, and assembles the response through PredictionResponseBuilder.
 */
package com.calbetia.xbrl.infer.messaging;

import com.calbetia.frugal.protocol.FContext;
import com.calbetia.xbrl.infer.api.FInferService;
import com.calbetia.xbrl.infer.api.PredictionRequest;
import com.calbetia.xbrl.infer.api.PredictionResponse;
import com.calbetia.xbrl.infer.api.PredictionResult;

import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A fake implementation of the model inference service that returns fixed predictions.
 */
public class FakeServiceImpl implements FInferService.Iface {
    private final static Logger LOGGER = LoggerFactory.getLogger(FakeServiceImpl.class);

    @Override
    public PredictionResponse getPredictions(FContext ctx, PredictionRequest request) throws TException {
        // The request's contents are written to the info log on every call.
        LOGGER.info("Prediction requested: {}", request);
        // Scores are fixed at 0.5, 0.25 and 0.25, summing to 1.0. Neither the request's maximum
        // result count nor its minimum score is applied.
        return new PredictionResponseBuilder()
                .includeResult(new PredictionResult("{http://fasb.org/us-gaap/2016-01-31}Assets", 0.5))
                .includeResult(new PredictionResult("{http://fasb.org/us-gaap/2016-01-31}Cash", 0.25))
                .includeResult(new PredictionResult("{http://fasb.org/us-gaap/2016-01-31}Liabilities", 0.25))
                .build();
    }
}
