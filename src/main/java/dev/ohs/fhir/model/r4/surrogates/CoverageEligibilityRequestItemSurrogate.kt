/*
 * Converts a coverage eligibility request item between its model type and a flat serializable
 * form. Most fields are complex types that are copied as they are, and lists switch between empty
 * in the model and null in the surrogate. supportingInfoSequence is a repeated primitive. It
 * travels as a list of raw integers plus a parallel list of Elements, which toModel rejoins into
 * PositiveInt values.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityRequestItemDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * supportingInfoSequence and _supportingInfoSequence are matched by index; a null in either list
 * means that slot has no raw number or no element data. diagnosis entries are encoded by their own
 * serializer.
 */
@Serializable
internal data class CoverageEligibilityRequestItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var supportingInfoSequence: List<Int?>? = null,
  var _supportingInfoSequence: List<Element?>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept? = null,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var provider: Reference? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class)
  var unitPrice: Money? = null,
  @Serializable(with = ReferenceSerializer::class)
  var facility: Reference? = null,
  var diagnosis: List<@Serializable(with = CoverageEligibilityRequestItemDiagnosisSerializer::class) CoverageEligibilityRequest.Item.Diagnosis>? = null,
  var detail: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * If both sequence lists are null, the result is empty. Otherwise the null side is padded with
   * nulls to the other's size and the two lists are zipped; when both are present, the longer
   * list's extra entries are ignored. Example: [1, 3] with no element list gives pairs (1, null)
   * and (3, null). Each pair is passed to PositiveInt.of, and pairs it maps to null are dropped.
   */
  fun toModel(): CoverageEligibilityRequest.Item =
    CoverageEligibilityRequest.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      supportingInfoSequence = if (supportingInfoSequence == null && _supportingInfoSequence == null) emptyList() else (supportingInfoSequence ?: List(_supportingInfoSequence!!.size) { null }).zip(_supportingInfoSequence ?: List(supportingInfoSequence!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      category = category,
      productOrService = productOrService,
      modifier = modifier.orEmpty(),
      provider = provider,
      quantity = quantity,
      unitPrice = unitPrice,
      facility = facility,
      diagnosis = diagnosis.orEmpty(),
      detail = detail.orEmpty(),
    )

  companion object {
    // Both sequence lists are mapped from the same model list, which keeps positions aligned. Each
    // is kept only if some slot is non-null, so when every toElement result is null only the raw
    // numbers are written. Other empty lists become null.
    fun fromModel(model: CoverageEligibilityRequest.Item): CoverageEligibilityRequestItemSurrogate =
      CoverageEligibilityRequestItemSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        supportingInfoSequence = model.supportingInfoSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _supportingInfoSequence = model.supportingInfoSequence.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        category = model.category,
        productOrService = model.productOrService,
        modifier = model.modifier.takeIf { it.isNotEmpty() },
        provider = model.provider,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        facility = model.facility,
        diagnosis = model.diagnosis.takeIf { it.isNotEmpty() },
        detail = model.detail.takeIf { it.isNotEmpty() },
      )
  }
}
