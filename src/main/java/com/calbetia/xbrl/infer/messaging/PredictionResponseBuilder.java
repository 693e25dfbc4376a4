/*
 * Collects prediction results in one growing list, skipping null or empty input, and wraps that
 * list in a response on build.
 */
package com.calbetia.xbrl.infer.messaging;

import com.calbetia.xbrl.infer.api.PredictionResponse;
import com.calbetia.xbrl.infer.api.PredictionResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Builds prediction responses.
 */
public class PredictionResponseBuilder {
    /**
     * The same list instance is handed to every response built, and it is never cleared between
     * builds.
     */
    private List<PredictionResult> predictionResults = new ArrayList<>();

    public PredictionResponseBuilder includeResults(List<PredictionResult> results) {
        // Null or empty lists add nothing; duplicate results are kept.
        if (CollectionUtils.isNotEmpty(results)) {
            predictionResults.addAll(results);
        }

        return this;
    }

    public PredictionResponseBuilder includeResult(PredictionResult result) {
        // A null result is dropped silently rather than stored.
        if (result != null) {
            predictionResults.add(result);
        }

        return this;
    }

    public PredictionResponse build() {
        return new PredictionResponse(predictionResults);
    }
}
