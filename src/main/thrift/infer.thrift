namespace java com.calbetia.xbrl.infer.api

struct PredictionRequest {
    1: i16 maximumResultCount
    2: double minimumScore
}

struct PredictionResult {
    1: string concept
    2: double score
}

struct PredictionResponse {
    1: list<PredictionResult> results
}

service InferService {
    PredictionResponse getPredictions(1: PredictionRequest request)
}
