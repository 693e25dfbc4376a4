package com.calbetia.xbrl.infer.messaging;

import com.calbetia.xbrl.infer.api.PredictionRequest;

/** Builds prediction requests that won't return more than 50 results and keep the minimum score between 0 and 1. */
public class PredictionRequestBuilder {
    /**
     * The defaults of 10 results and 0.1 apply when a setter is never called.
     */
    private int maximumResults = 10;
    private double minimumScore = 0.1;

    public PredictionRequestBuilder maxResults(int maxResults) {
        this.maximumResults = maxResults;
        return this;
    }

    public PredictionRequestBuilder minScore(double minScore) {
        this.minimumScore = minScore;
        return this;
    }

    /**
     * Limits apply only here. For example, maxResults 80 sends 50, minScore 1.7 sends 1.0 and -0.2
     * sends 0.0.
     */
    public PredictionRequest build() {
        return new PredictionRequest()
                .setMaximumResultCount((short) Math.min(maximumResults, 50))
                .setMinimumScore(Math.max(0.0, Math.min(minimumScore, 1.0)));
    }

}
