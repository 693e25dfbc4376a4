package com.calbetia.xbrl.infer.api;

import com.calbetia.frugal.protocol.FContext;

import org.apache.thrift.TException;

/**
 * The frugal form of InferService: each call carries a request context.
 */
public class FInferService {

    public interface Iface {
        PredictionResponse getPredictions(FContext ctx, PredictionRequest request) throws TException;
    }

    /** A thrift processor that hands each call to an Iface with a new context. */
    public static class Processor extends InferService.Processor<InferService.Iface> {
        public Processor(Iface handler) {
            // Each call gets a new, empty FContext, so no context is shared between requests.
            super(request -> handler.getPredictions(new FContext(), request));
        }
    }
}
