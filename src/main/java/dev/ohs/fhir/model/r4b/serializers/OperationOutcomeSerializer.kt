/*
 * Serializes OperationOutcome by way of OperationOutcomeSurrogate, with no JSON-specific handling;
 * the surrogate's serializer does all the encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.OperationOutcome
import dev.ohs.fhir.model.r4b.surrogates.OperationOutcomeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationOutcomeSerializer : KSerializer<OperationOutcome> {
  internal val surrogateSerializer: KSerializer<OperationOutcomeSurrogate> by lazy { OperationOutcomeSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name "OperationOutcome", built on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("OperationOutcome", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationOutcome = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationOutcome) {
    surrogateSerializer.serialize(encoder, OperationOutcomeSurrogate.fromModel(value))
  }
}
