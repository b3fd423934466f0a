/*
 * Serializes Medication.Ingredient.Strength through MedicationIngredientStrengthSurrogate. JSON
 * reshaping of the "strength" key happens in MedicationIngredientSerializer on the enclosing
 * Ingredient object.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Medication
import dev.ohs.fhir.model.r5.surrogates.MedicationIngredientStrengthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationIngredientStrengthSerializer : KSerializer<Medication.Ingredient.Strength> {
  internal val surrogateSerializer by lazy { MedicationIngredientStrengthSurrogate.serializer() }

  /**
   * Surrogate structure under the serial name "Strength".
   */
  override val descriptor by lazy { SerialDescriptor("Strength", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate and converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): Medication.Ingredient.Strength =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before the surrogate serializer writes anything.
   */
  override fun serialize(encoder: Encoder, value: Medication.Ingredient.Strength) {
    surrogateSerializer.serialize(encoder, MedicationIngredientStrengthSurrogate.fromModel(value))
  }
}
