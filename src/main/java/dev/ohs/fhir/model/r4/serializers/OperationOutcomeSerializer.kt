/*
 * Delegates OperationOutcome serialization to its surrogate. This object only converts between the
 * model and the surrogate at each end.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.OperationOutcome
import dev.ohs.fhir.model.r4.surrogates.OperationOutcomeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationOutcomeSerializer : KSerializer<OperationOutcome> {
  /**
   * The generated serializer is resolved lazily.
   */
  internal val surrogateSerializer: KSerializer<OperationOutcomeSurrogate> by lazy {
    OperationOutcomeSurrogate.serializer()
  }

  /**
   * Serial name "OperationOutcome", with elements from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("OperationOutcome", surrogateSerializer.descriptor)
  }

  /**
   * Any decoder format is accepted.
   */
  override fun deserialize(decoder: Decoder): OperationOutcome {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * A failure in fromModel stops the call before anything is encoded.
   */
  override fun serialize(encoder: Encoder, value: OperationOutcome) {
    val surrogate = OperationOutcomeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
