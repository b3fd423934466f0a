/*
 * Maps a valued item of a contract term asset to a flat serializable surrogate and back. Scalar
 * primitives are split into a value and an Element. Decimals travel as Double through
 * DoubleSerializer and are rebuilt with Decimal.of. The repeating linkId and securityLabelNumber
 * use two position-matched lists that toModel zips together and fromModel separates again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * factor and points use DoubleSerializer rather than the default Double serializer. linkId and
 * securityLabelNumber are parallel lists: entry i of each pairs with entry i of its
 * underscore-prefixed element list, and a missing list is padded with nulls in toModel.
 */
@Serializable
data class ContractTermAssetValuedItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var entity: Contract.Term.Asset.ValuedItem.Entity? = null,
  var identifier: Identifier? = null,
  var effectiveTime: String? = null,
  var _effectiveTime: Element? = null,
  var quantity: Quantity? = null,
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = DoubleSerializer::class) var points: Double? = null,
  var _points: Element? = null,
  var net: Money? = null,
  var payment: String? = null,
  var _payment: Element? = null,
  var paymentDate: String? = null,
  var _paymentDate: Element? = null,
  var responsible: Reference? = null,
  var recipient: Reference? = null,
  var linkId: List<String?>? = null,
  var _linkId: List<Element?>? = null,
  var securityLabelNumber: List<Int?>? = null,
  var _securityLabelNumber: List<Element?>? = null,
) {
  /**
   * For linkId and securityLabelNumber, both lists null gives an empty list; otherwise the missing
   * side becomes nulls of the other's size. For example, linkId ["1", "2"] with _linkId null pairs
   * as ("1", null) and ("2", null). Unequal lengths are cut to the shorter by zip, and pairs for
   * which of() returns null are dropped. String is fully qualified because the plain name means
   * kotlin.String here.
   */
  fun toModel(): Contract.Term.Asset.ValuedItem = Contract.Term.Asset.ValuedItem(
    id = this@ContractTermAssetValuedItemSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    entity = entity,
    identifier = identifier,
    effectiveTime = DateTime.of(FhirDateTime.fromString(effectiveTime), _effectiveTime),
    quantity = quantity,
    unitPrice = unitPrice,
    factor = Decimal.of(factor, _factor),
    points = Decimal.of(points, _points),
    net = net,
    payment = dev.ohs.fhir.model.r4b.String.of(payment, _payment),
    paymentDate = DateTime.of(FhirDateTime.fromString(paymentDate), _paymentDate),
    responsible = responsible,
    recipient = recipient,
    linkId = if (linkId == null && _linkId == null) emptyList() else (linkId ?: List(_linkId!!.size) { null }).zip(_linkId ?: List(linkId!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4b.String.of(v, e) },
    securityLabelNumber = if (securityLabelNumber == null && _securityLabelNumber == null) emptyList() else (securityLabelNumber ?: List(_securityLabelNumber!!.size) { null }).zip(_securityLabelNumber ?: List(securityLabelNumber!!.size) { null }).mapNotNull { (v, e) -> UnsignedInt.of(v, e) },
  )

  companion object {
    // Decimals go through their string form to Double, so a value printing as "1.50" becomes 1.5.
    // Each parallel list is kept only when some entry is non-null, else it is stored as null, and
    // toModel pads it back to the other list's length.
    fun fromModel(model: Contract.Term.Asset.ValuedItem): ContractTermAssetValuedItemSurrogate = ContractTermAssetValuedItemSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      entity = model.entity,
      identifier = model.identifier,
      effectiveTime = model.effectiveTime?.value?.toString(),
      _effectiveTime = model.effectiveTime?.toElement(),
      quantity = model.quantity,
      unitPrice = model.unitPrice,
      factor = model.factor?.value?.toString()?.toDouble(),
      _factor = model.factor?.toElement(),
      points = model.points?.value?.toString()?.toDouble(),
      _points = model.points?.toElement(),
      net = model.net,
      payment = model.payment?.value,
      _payment = model.payment?.toElement(),
      paymentDate = model.paymentDate?.value?.toString(),
      _paymentDate = model.paymentDate?.toElement(),
      responsible = model.responsible,
      recipient = model.recipient,
      linkId = model.linkId.map { it.value }.takeIf { l -> l.any { it != null } },
      _linkId = model.linkId.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      securityLabelNumber = model.securityLabelNumber.map { it.value }.takeIf { l -> l.any { it != null } },
      _securityLabelNumber = model.securityLabelNumber.map { it.toElement() }.takeIf { l -> l.any { it != null } },
    )
  }
}
