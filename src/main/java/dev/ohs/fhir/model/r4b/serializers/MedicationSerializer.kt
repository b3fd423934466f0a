package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Medication
import dev.ohs.fhir.model.r4b.surrogates.MedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [Medication].
 *
 * This serializer handles the conversion of [Medication] models to and from their
 * JSON representations.
 */
object MedicationSerializer : KSerializer<Medication> {
  /**
   * The surrogate serializer used internally to handle the actual serialization logic.
   */
  internal val surrogateSerializer: KSerializer<MedicationSurrogate> by lazy {
    MedicationSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout under the name "Medication". It is lazy because it reads
   * the surrogate serializer, which is itself built on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  /**
   * Deserializes a [Medication] from JSON.
   */
  override fun deserialize(decoder: Decoder): Medication {
    // There is no choice-type rewriting or resourceType removal here, so decoding goes straight
    // through the surrogate and is not limited to JSON.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * Serializes a [Medication] to JSON.
   */
  override fun serialize(encoder: Encoder, value: Medication) {
    surrogateSerializer.serialize(encoder, MedicationSurrogate.fromModel(value))
  }
}
