/*
 * Serializes CapabilityStatement.Rest.Resource.SearchParam through
 * CapabilityStatementRestResourceSearchParamSurrogate. Encoding calls fromModel and writes the
 * surrogate, and decoding reads one and calls toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementRestResourceSearchParamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestResourceSearchParamSerializer : KSerializer<CapabilityStatement.Rest.Resource.SearchParam> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestResourceSearchParamSurrogate> by lazy { CapabilityStatementRestResourceSearchParamSurrogate.serializer() }

  /**
   * The serial name is "SearchParam", the simple class name. The element layout is taken unchanged
   * from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SearchParam", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder the surrogate serializer accepts, because no JSON check or tree
   * reshaping happens here.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Resource.SearchParam = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Resource.SearchParam) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestResourceSearchParamSurrogate.fromModel(value))
  }
}
