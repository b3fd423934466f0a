package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationKnowledgeDefinitionalIngredientStrengthSerializer
import kotlinx.serialization.Serializable

/**
 * / Serializable surrogate for [MedicationKnowledge.Definitional.Ingredient].
 */
@Serializable
public data class MedicationKnowledgeDefinitionalIngredientSurrogate(
    /**
     * / Unique id for the element within a resource (for internal references). This may be any string value that does not contain spaces.
     */
    public var id: String? = null,
    /**
     * / May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
     */
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    /**
     * / May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.
     *
     * / Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
     */
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    /**
     * / Substances contained in the medication.
     */
    @Serializable(with = CodeableReferenceSerializer::class)
    public var item: CodeableReference,
    /**
     * / Type of the ingredient.
     */
    @Serializable(with = CodeableConceptSerializer::class)
    public var type: CodeableConcept? = null,
    /**
     * / Specifies how many (or how much) of the items there are in this Medication.  For example, 250 mg per tablet.  This is expressed as a ratio where the numerator is 250mg and the denominator is 1 tablet.
     */
    @Serializable(with = MedicationKnowledgeDefinitionalIngredientStrengthSerializer::class)
    public var strength: MedicationKnowledge.Definitional.Ingredient.Strength? = null,
) {
  /**
   * A missing or null extension list becomes an empty list, so the model always holds non-null
   * lists. The item field has no default, so decoding input without it fails before this is
   * reached.
   */
  public fun toModel(): MedicationKnowledge.Definitional.Ingredient =
      MedicationKnowledge.Definitional.Ingredient(
          id = id,
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          item = item,
          type = type,
          strength = strength,
      )

  /**
   * Used in place of a constructor so the model's empty lists are mapped back to null.
   */
  public companion object {
    // Empty lists become null so that, with the default setting of not encoding default values,
    // kotlinx.serialization leaves the field out instead of writing an empty array. Together with
    // toModel this makes an absent list and an empty list equivalent: both read back as an empty
    // list, and both are written as absent. The other fields are carried over unchanged.
    public fun fromModel(model: MedicationKnowledge.Definitional.Ingredient):
        MedicationKnowledgeDefinitionalIngredientSurrogate = MedicationKnowledgeDefinitionalIngredientSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        item = model.item,
        type = model.type,
        strength = model.strength,
    )
  }
}
