/*
 * Converts a coverage eligibility request item between its model class and a flat, serializable
 * shape with one field per JSON property. toModel turns absent lists into empty ones and rebuilds
 * the supportingInfoSequence positive integers from two parallel lists, one of raw values and one
 * of elements. fromModel reverses this: it turns empty lists into null and splits each integer
 * into its value and its element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestItemDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The underscore-prefixed field holds the element of each supportingInfoSequence entry, that is
 * its id and extensions, at the same index as the value it belongs to, following the FHIR JSON
 * convention for primitive lists.
 */
@Serializable
internal data class CoverageEligibilityRequestItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var supportingInfoSequence: List<Int?>? = null,
  var _supportingInfoSequence: List<Element?>? = null,
  @Serializable(CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var productOrService: CodeableConcept? = null,
  var modifier: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(ReferenceSerializer::class) var provider: Reference? = null,
  @Serializable(QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(MoneySerializer::class) var unitPrice: Money? = null,
  @Serializable(ReferenceSerializer::class) var facility: Reference? = null,
  var diagnosis:
    List<@Serializable(CoverageEligibilityRequestItemDiagnosisSerializer::class)
    CoverageEligibilityRequest.Item.Diagnosis>? = null,
  var detail: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Single-valued fields pass through unchanged, and null lists become empty lists. For
   * supportingInfoSequence, values [1, 2] with no element list are padded to [null, null] and give
   * two positive integers without elements. If both lists are present, zip keeps only as many
   * entries as the shorter list.
   */
  fun toModel(): CoverageEligibilityRequest.Item =
    CoverageEligibilityRequest.Item(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      // Pair each value with its element; a missing side is padded with nulls.
      supportingInfoSequence =
        if (
          this.supportingInfoSequence != null ||
            this._supportingInfoSequence != null
        )
          (this.supportingInfoSequence
            ?: List(this._supportingInfoSequence!!.size) { null }).zip(
              this._supportingInfoSequence
                ?: List(this.supportingInfoSequence!!.size) { null },
            ) { v, e ->
              PositiveInt.of(value = v, element = e)!!
            }
        else {
          // Neither the values nor the elements were present, so the item has no supporting info
          // sequence.
          listOf()
        },
      category = this.category,
      productOrService = this.productOrService,
      modifier = this.modifier ?: listOf(),
      provider = this.provider,
      quantity = this.quantity,
      unitPrice = this.unitPrice,
      facility = this.facility,
      diagnosis = this.diagnosis ?: listOf(),
      detail = this.detail ?: listOf(),
    )
  companion object {
    // A list of values is kept only if some value is non-null, and a list of elements only if some
    // element is non-null. Null elements in a kept list become empty Element() objects so the
    // indexes still line up. For example, values [3, 4] with no elements give
    // supportingInfoSequence [3, 4] and a null element list.
    fun fromModel(model: CoverageEligibilityRequest.Item):
      CoverageEligibilityRequestItemSurrogate {
      return CoverageEligibilityRequestItemSurrogate(
        id = model.id,
        extension = model.extension?.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension?.takeIf { it.isNotEmpty() },
        supportingInfoSequence =
          model.supportingInfoSequence?.map { it.value }?.takeIf { it.any { it != null } },
        _supportingInfoSequence =
          model.supportingInfoSequence?.map { it.toElement() }?.takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        category = model.category,
        productOrService = model.productOrService,
        modifier = model.modifier?.takeIf { it.isNotEmpty() },
        provider = model.provider,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        facility = model.facility,
        diagnosis = model.diagnosis?.takeIf { it.isNotEmpty() },
        detail = model.detail?.takeIf { it.isNotEmpty() },
      )
    }
  }
}
