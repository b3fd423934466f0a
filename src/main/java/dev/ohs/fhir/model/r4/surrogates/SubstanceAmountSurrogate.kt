/*
 * Converts a SubstanceAmount to and from a flat kotlinx-serializable form and back. fromModel
 * splits the amountText primitive into a plain value and a companion Element. toModel rejoins
 * them. Absent extension lists are stored as null in the surrogate but as empty lists in the
 * model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceAmount
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceAmountAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceAmountReferenceRangeSerializer
import kotlinx.serialization.Serializable

/**
 * Each nested model type is bound to its own serializer. amountText and _amountText together carry
 * one primitive.
 */
@Serializable
data class SubstanceAmountSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = SubstanceAmountAmountSerializer::class)
  var amount: SubstanceAmount.Amount? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var amountType: CodeableConcept? = null,
  var amountText: String? = null,
  var _amountText: Element? = null,
  @Serializable(with = SubstanceAmountReferenceRangeSerializer::class)
  var referenceRange: SubstanceAmount.ReferenceRange? = null,
) {
  /**
   * Null extension lists become empty lists. For example, a surrogate with only id set yields
   * empty extension and modifierExtension lists.
   */
  fun toModel(): SubstanceAmount =
    SubstanceAmount(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      amount,
      amountType,
      dev.ohs.fhir.model.r4.String.of(amountText, _amountText),
      referenceRange,
    )

  companion object {
    // Empty lists are written as null, mirroring toModel's fallback. When amountText is null, both
    // amountText and _amountText stay null.
    fun fromModel(model: SubstanceAmount): SubstanceAmountSurrogate =
      SubstanceAmountSurrogate(
        id = model.id,
        extension = if (model.extension.isEmpty()) null else model.extension,
        modifierExtension = if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
        amount = model.amount,
        amountType = model.amountType,
        amountText = model.amountText?.value,
        _amountText = model.amountText?.toElement(),
        referenceRange = model.referenceRange,
      )
  }
}
