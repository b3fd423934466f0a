package dev.ohs.fhir.model.r4.surrogates

import kotlinx.serialization.Serializable

// The serializer is generated from the @Serializable annotation.
@Serializable
internal class ParametersParameterValueSurrogate
