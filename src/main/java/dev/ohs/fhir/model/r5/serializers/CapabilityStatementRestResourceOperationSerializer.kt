/*
 * Maps CapabilityStatement.Rest.Resource.Operation onto its surrogate for serialization. All field
 * handling is left to the surrogate's generated serializer, and all model conversion to toModel
 * and fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementRestResourceOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestResourceOperationSerializer : KSerializer<CapabilityStatement.Rest.Resource.Operation> {
  internal val surrogateSerializer by lazy { CapabilityStatementRestResourceOperationSurrogate.serializer() }

  /**
   * Copies the structure of the surrogate's descriptor but gives it the serial name "Operation".
   */
  override val descriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Resource.Operation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Resource.Operation) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestResourceOperationSurrogate.fromModel(value))
  }
}
