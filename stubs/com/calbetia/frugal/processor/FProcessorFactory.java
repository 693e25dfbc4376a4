// Stand-in for frugal's FProcessorFactory.
package com.calbetia.frugal.processor;

import org.apache.thrift.TProcessor;

/** Hands out the processor that serves requests. */
public class FProcessorFactory {
    private final TProcessor processor;

    public FProcessorFactory(TProcessor processor) {
        this.processor = processor;
    }

    public TProcessor getProcessor() {
        return processor;
    }
}
