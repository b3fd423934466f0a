/*
 * Converts CapabilityStatement.Rest.Resource.Operation to and from
 * CapabilityStatementRestResourceOperationSurrogate around each call. All reading and writing is
 * delegated to the surrogate serializer with the encoder or decoder given.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementRestResourceOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestResourceOperationSerializer : KSerializer<CapabilityStatement.Rest.Resource.Operation> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestResourceOperationSurrogate> by lazy { CapabilityStatementRestResourceOperationSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout under the serial name "Operation". It is lazy, so it and
   * surrogateSerializer are built on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Resource.Operation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Resource.Operation) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestResourceOperationSurrogate.fromModel(value))
  }
}
