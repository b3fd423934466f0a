/*
 * Encodes and decodes CapabilityStatement.Rest.Resource.SearchParam by way of a surrogate. Input
 * flows from the decoder through the surrogate serializer to toModel; output flows from fromModel
 * through the surrogate serializer to the encoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementRestResourceSearchParamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Unlike the serializers that call FhirJsonTransformer, this one never casts to a JSON encoder or
 * decoder, so it adds no format check of its own.
 */
object CapabilityStatementRestResourceSearchParamSerializer : KSerializer<CapabilityStatement.Rest.Resource.SearchParam> {
  internal val surrogateSerializer by lazy { CapabilityStatementRestResourceSearchParamSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("SearchParam", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Resource.SearchParam =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Resource.SearchParam) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestResourceSearchParamSurrogate.fromModel(value))
  }
}
