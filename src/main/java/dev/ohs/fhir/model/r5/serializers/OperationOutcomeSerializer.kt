/*
 * Serializes the OperationOutcome resource by plain delegation to OperationOutcomeSurrogate. This
 * object has no JSON-only check and no resourceType or choice-property handling.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.OperationOutcome
import dev.ohs.fhir.model.r5.surrogates.OperationOutcomeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationOutcomeSerializer : KSerializer<OperationOutcome> {
  internal val surrogateSerializer by lazy { OperationOutcomeSurrogate.serializer() }

  /**
   * Exposes the surrogate's descriptor under the name OperationOutcome, so its elements match what
   * the surrogate serializer writes.
   */
  override val descriptor by lazy { SerialDescriptor("OperationOutcome", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationOutcome =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationOutcome) {
    surrogateSerializer.serialize(encoder, OperationOutcomeSurrogate.fromModel(value))
  }
}
