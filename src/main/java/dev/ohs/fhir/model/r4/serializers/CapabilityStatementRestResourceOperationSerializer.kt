/*
 * Maps CapabilityStatement.Rest.Resource.Operation to
 * CapabilityStatementRestResourceOperationSurrogate for writing and back again after reading. The
 * surrogate's serializer does the field work, with no JSON-only step, so it runs on any Encoder or
 * Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementRestResourceOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestResourceOperationSerializer : KSerializer<CapabilityStatement.Rest.Resource.Operation> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestResourceOperationSurrogate> by lazy {
    CapabilityStatementRestResourceOperationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Operation", surrogateSerializer.descriptor)
  }

  /**
   * Reads the surrogate through the same decoder, so nested values use that decoder's format and
   * settings.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Resource.Operation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Resource.Operation) {
    val surrogate = CapabilityStatementRestResourceOperationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
