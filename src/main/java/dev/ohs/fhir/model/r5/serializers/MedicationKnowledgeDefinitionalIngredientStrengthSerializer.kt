/*
 * Serializes MedicationKnowledge.Definitional.Ingredient.Strength through its generated surrogate
 * serializer. JSON reshaping of the "strength" key is done by
 * MedicationKnowledgeDefinitionalIngredientSerializer on the enclosing Ingredient object.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeDefinitionalIngredientStrengthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeDefinitionalIngredientStrengthSerializer : KSerializer<MedicationKnowledge.Definitional.Ingredient.Strength> {
  /**
   * Built lazily on first use.
   */
  internal val surrogateSerializer by lazy { MedicationKnowledgeDefinitionalIngredientStrengthSurrogate.serializer() }

  /**
   * Serial name "Strength" is shared with MedicationIngredientStrengthSerializer; the structure
   * comes from this surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Strength", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Definitional.Ingredient.Strength =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Definitional.Ingredient.Strength) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeDefinitionalIngredientStrengthSurrogate.fromModel(value))
  }
}
