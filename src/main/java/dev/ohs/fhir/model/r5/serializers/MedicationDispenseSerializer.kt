/*
 * Serializes a MedicationDispense resource through MedicationDispenseSurrogate. Unlike the
 * JSON-only resource serializers here, it neither strips resourceType nor reshapes any keys.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationDispense
import dev.ohs.fhir.model.r5.surrogates.MedicationDispenseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispenseSerializer : KSerializer<MedicationDispense> {
  internal val surrogateSerializer by lazy { MedicationDispenseSurrogate.serializer() }

  /**
   * Surrogate's structure under the serial name "MedicationDispense".
   */
  override val descriptor by lazy { SerialDescriptor("MedicationDispense", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded first, then converted with toModel.
   */
  override fun deserialize(decoder: Decoder): MedicationDispense =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationDispense) {
    surrogateSerializer.serialize(encoder, MedicationDispenseSurrogate.fromModel(value))
  }
}
