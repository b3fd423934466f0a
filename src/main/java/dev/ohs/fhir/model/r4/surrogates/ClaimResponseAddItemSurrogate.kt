/*
 * Converts a ClaimResponse.AddItem model to and from its serializable shape. Decoding fills
 * ClaimResponseAddItemSurrogate, then toModel joins each primitive's value and underscore-prefixed
 * Element into a PositiveInt or Decimal. For encoding, fromModel splits them again. Four repeated
 * positive integers (itemSequence, detailSequence, subdetailSequence and noteNumber) travel as
 * parallel value and element lists. Nested items such as adjudications, details and the serviced
 * and location choices go through their own serializers unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemServicedSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * productOrService has no default, so decoding fails without it. Each repeated positive integer
 * has a value list and an underscore element list that pair up by index. Either list of a pair may
 * be missing on its own. factor is handled by DoubleSerializer, with its Element in _factor.
 */
@Serializable
internal data class ClaimResponseAddItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var itemSequence: List<Int?>? = null,
  var _itemSequence: List<Element?>? = null,
  var detailSequence: List<Int?>? = null,
  var _detailSequence: List<Element?>? = null,
  var subdetailSequence: List<Int?>? = null,
  var _subdetailSequence: List<Element?>? = null,
  var provider: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ClaimResponseAddItemServicedSerializer::class)
  var serviced: ClaimResponse.AddItem.Serviced? = null,
  @Serializable(with = ClaimResponseAddItemLocationSerializer::class)
  var location: ClaimResponse.AddItem.Location? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class)
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var net: Money? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var bodySite: CodeableConcept? = null,
  var subSite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication: List<@Serializable(with = ClaimResponseItemAdjudicationSerializer::class) ClaimResponse.Item.Adjudication>? = null,
  var detail: List<@Serializable(with = ClaimResponseAddItemDetailSerializer::class) ClaimResponse.AddItem.Detail>? = null,
) {
  // Null lists become empty through orEmpty. Each repeated positive integer is rebuilt alike: both
  // halves null give an empty list, and otherwise the absent half is replaced by nulls matching
  // the other half's size. The halves are zipped, passed to PositiveInt.of, and null results are
  // dropped. For example, noteNumber = [3] with _noteNumber = null gives the single pair (3,
  // null). When both halves exist with different sizes, zip uses the shorter size. factor comes
  // from Decimal.of on its value and Element.
  fun toModel(): ClaimResponse.AddItem =
    ClaimResponse.AddItem(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      itemSequence = if (itemSequence == null && _itemSequence == null) emptyList() else (itemSequence ?: List(_itemSequence!!.size) { null }).zip(_itemSequence ?: List(itemSequence!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      detailSequence = if (detailSequence == null && _detailSequence == null) emptyList() else (detailSequence ?: List(_detailSequence!!.size) { null }).zip(_detailSequence ?: List(detailSequence!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      subdetailSequence = if (subdetailSequence == null && _subdetailSequence == null) emptyList() else (subdetailSequence ?: List(_subdetailSequence!!.size) { null }).zip(_subdetailSequence ?: List(subdetailSequence!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      provider = provider.orEmpty(),
      productOrService = productOrService,
      modifier = modifier.orEmpty(),
      programCode = programCode.orEmpty(),
      serviced = serviced,
      location = location,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      net = net,
      bodySite = bodySite,
      subSite = subSite.orEmpty(),
      noteNumber = if (noteNumber == null && _noteNumber == null) emptyList() else (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      adjudication = adjudication.orEmpty(),
      detail = detail.orEmpty(),
    )

  companion object {
    // Inverse of toModel. Each repeated positive integer is mapped to a value list and an element
    // list of the model's length, and each list is kept only when some entry is non-null. Keeping
    // the full length lets the lists realign by index in toModel. factor goes through its string
    // form to a Double, so a factor whose toString is "2" becomes 2.0. Empty complex lists become
    // null.
    fun fromModel(model: ClaimResponse.AddItem): ClaimResponseAddItemSurrogate =
      ClaimResponseAddItemSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        itemSequence = model.itemSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _itemSequence = model.itemSequence.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        detailSequence = model.detailSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _detailSequence = model.detailSequence.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        subdetailSequence = model.subdetailSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _subdetailSequence = model.subdetailSequence.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        provider = model.provider.takeIf { it.isNotEmpty() },
        productOrService = model.productOrService,
        modifier = model.modifier.takeIf { it.isNotEmpty() },
        programCode = model.programCode.takeIf { it.isNotEmpty() },
        serviced = model.serviced,
        location = model.location,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        net = model.net,
        bodySite = model.bodySite,
        subSite = model.subSite.takeIf { it.isNotEmpty() },
        noteNumber = model.noteNumber.map { it.value }.takeIf { it.any { v -> v != null } },
        _noteNumber = model.noteNumber.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
        detail = model.detail.takeIf { it.isNotEmpty() },
      )
  }
}
