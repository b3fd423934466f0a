/*
 * Converts a SubstancePolymer repeat unit's degree-of-polymerisation element between its model
 * class and a kotlinx.serialization form. toModel and fromModel mirror each other, so a missing
 * extension list and an empty one yield the same model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceAmount
import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceAmountSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the input decode without error; nested types
 * use their own serializers.
 */
@Serializable
data class SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var degree: CodeableConcept? = null,
  @Serializable(with = SubstanceAmountSerializer::class) var amount: SubstanceAmount? = null,
) {
  /**
   * Null extension lists become empty lists for the model; id, degree and amount pass through
   * unchanged.
   */
  fun toModel(): SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation =
    SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      degree,
      amount,
    )

  companion object {
    fun fromModel(
      model: SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation,
    ): SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate {
      val id = model.id
      // Empty lists turn back into null, so a null list survives a round trip as null.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val degree = model.degree
      val amount = model.amount
      return SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSurrogate(
        id,
        extension,
        modifierExtension,
        degree,
        amount,
      )
    }
  }
}
