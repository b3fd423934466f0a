/*
 * Converts a contract term asset between its model type and a flat serializable form that stores
 * each primitive as a raw value plus an underscore-prefixed Element. toModel runs after decoding
 * and fromModel before encoding. Between them, empty model lists become null and null lists become
 * empty again. The two repeated primitives, linkId and securityLabelNumber, travel as a value list
 * and a parallel element list that are aligned by position and rejoined into model values.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermAssetContextSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermAssetValuedItemSerializer
import dev.ohs.fhir.model.r4.serializers.ContractTermOfferAnswerSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * condition and text are single primitives split into a value and an Element. securityLabelNumber
 * is List<Int?> here and becomes UnsignedInt in the model. answer reuses the offer answer type and
 * is encoded by that type's own serializer.
 */
@Serializable
internal data class ContractTermAssetSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var scope: CodeableConcept? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var typeReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var subtype: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodingSerializer::class)
  var relationship: Coding? = null,
  var context: List<@Serializable(with = ContractTermAssetContextSerializer::class) Contract.Term.Asset.Context>? = null,
  var condition: String? = null,
  var _condition: Element? = null,
  var periodType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var period: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
  var usePeriod: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
  var text: String? = null,
  var _text: Element? = null,
  var linkId: List<String?>? = null,
  var _linkId: List<Element?>? = null,
  var answer: List<@Serializable(with = ContractTermOfferAnswerSerializer::class) Contract.Term.Offer.Answer>? = null,
  var securityLabelNumber: List<Int?>? = null,
  var _securityLabelNumber: List<Element?>? = null,
  var valuedItem: List<@Serializable(with = ContractTermAssetValuedItemSerializer::class) Contract.Term.Asset.ValuedItem>? = null,
) {
  // Rebuilds each repeated primitive by zipping its value list with its element list, after
  // padding whichever list is null with nulls to the other's size; if both are null, the result is
  // empty. When both lists are present but differ in length, zip stops at the shorter one.
  // Example: securityLabelNumber [1, 2, 3] with _securityLabelNumber [e1] yields only the pair (1,
  // e1), so 2 and 3 drop out. Each pair goes to String.of or UnsignedInt.of, and pairs those map
  // to null are dropped.
  fun toModel(): Contract.Term.Asset =
    Contract.Term.Asset(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      scope = scope,
      type = type.orEmpty(),
      typeReference = typeReference.orEmpty(),
      subtype = subtype.orEmpty(),
      relationship = relationship,
      context = context.orEmpty(),
      condition = dev.ohs.fhir.model.r4.String.of(condition, _condition),
      periodType = periodType.orEmpty(),
      period = period.orEmpty(),
      usePeriod = usePeriod.orEmpty(),
      text = dev.ohs.fhir.model.r4.String.of(text, _text),
      linkId = if (linkId == null && _linkId == null) emptyList() else (linkId ?: List(_linkId!!.size) { null }).zip(_linkId ?: List(linkId!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
      answer = answer.orEmpty(),
      securityLabelNumber = if (securityLabelNumber == null && _securityLabelNumber == null) emptyList() else (securityLabelNumber ?: List(_securityLabelNumber!!.size) { null }).zip(_securityLabelNumber ?: List(securityLabelNumber!!.size) { null }).mapNotNull { (v, e) -> UnsignedInt.of(v, e) },
      valuedItem = valuedItem.orEmpty(),
    )

  companion object {
    // The value list and the element list are each mapped from the same model list, so slot i in
    // both refers to the same entry. Each is kept only when some slot is non-null. Every other
    // empty list is written as null.
    fun fromModel(model: Contract.Term.Asset): ContractTermAssetSurrogate =
      ContractTermAssetSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        scope = model.scope,
        type = model.type.takeIf { it.isNotEmpty() },
        typeReference = model.typeReference.takeIf { it.isNotEmpty() },
        subtype = model.subtype.takeIf { it.isNotEmpty() },
        relationship = model.relationship,
        context = model.context.takeIf { it.isNotEmpty() },
        condition = model.condition?.value,
        _condition = model.condition?.toElement(),
        periodType = model.periodType.takeIf { it.isNotEmpty() },
        period = model.period.takeIf { it.isNotEmpty() },
        usePeriod = model.usePeriod.takeIf { it.isNotEmpty() },
        text = model.text?.value,
        _text = model.text?.toElement(),
        linkId = model.linkId.map { it.value }.takeIf { it.any { v -> v != null } },
        _linkId = model.linkId.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        answer = model.answer.takeIf { it.isNotEmpty() },
        securityLabelNumber = model.securityLabelNumber.map { it.value }.takeIf { it.any { v -> v != null } },
        _securityLabelNumber = model.securityLabelNumber.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        valuedItem = model.valuedItem.takeIf { it.isNotEmpty() },
      )
  }
}
