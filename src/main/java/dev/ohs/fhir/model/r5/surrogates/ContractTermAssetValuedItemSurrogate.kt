/*
 * Maps a contract term asset's valued item between its domain model and a flat serializable
 * surrogate. Primitives travel as a raw value plus an underscore-named Element, which toModel
 * joins with each type's of factory and fromModel splits again. The decimals factor and points are
 * carried as Double through DoubleSerializer, the repeated linkId and securityLabelNumber are kept
 * as pairs of parallel lists, and entity is handled whole by its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.ContractTermAssetValuedItemEntitySerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * All members default to null. linkId/_linkId and securityLabelNumber/_securityLabelNumber are
 * parallel lists with nullable entries: position i of the value list and position i of the Element
 * list describe the same item, so the two lists must stay in step.
 */
@Serializable
internal data class ContractTermAssetValuedItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ContractTermAssetValuedItemEntitySerializer::class) var entity: Contract.Term.Asset.ValuedItem.Entity? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  var effectiveTime: String? = null,
  var _effectiveTime: Element? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class) var unitPrice: Money? = null,
  var factor: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _factor: Element? = null,
  var points: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _points: Element? = null,
  @Serializable(with = MoneySerializer::class) var net: Money? = null,
  var payment: String? = null,
  var _payment: Element? = null,
  var paymentDate: String? = null,
  var _paymentDate: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var responsible: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var recipient: Reference? = null,
  var linkId: List<String?>? = null,
  var _linkId: List<Element?>? = null,
  var securityLabelNumber: List<Int?>? = null,
  var _securityLabelNumber: List<Element?>? = null,
) {
  /**
   * Dates go through FhirDateTime.fromString before DateTime.of, the Doubles through Decimal.of,
   * and payment through the model String, written out in full because plain String means
   * kotlin.String here. Each repeated primitive becomes an empty list when both its lists are
   * null; otherwise the missing list is padded with nulls to the other's length and the two are
   * zipped. Example: securityLabelNumber = [3, 5] with _securityLabelNumber = null gives
   * UnsignedInt.of(3, null) and UnsignedInt.of(5, null). zip keeps only as many items as the
   * shorter list, and !! throws if a factory returns null.
   */
  fun toModel(): Contract.Term.Asset.ValuedItem =
    Contract.Term.Asset.ValuedItem(
      id = id,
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
      payment = dev.ohs.fhir.model.r5.String.of(payment, _payment),
      paymentDate = DateTime.of(FhirDateTime.fromString(paymentDate), _paymentDate),
      responsible = responsible,
      recipient = recipient,
      linkId = if (linkId == null && _linkId == null) { emptyList() } else { (linkId ?: List(_linkId!!.size) { null }).zip(_linkId ?: List(linkId!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      securityLabelNumber = if (securityLabelNumber == null && _securityLabelNumber == null) { emptyList() } else { (securityLabelNumber ?: List(_securityLabelNumber!!.size) { null }).zip(_securityLabelNumber ?: List(securityLabelNumber!!.size) { null }).map { (value, element) -> UnsignedInt.of(value, element)!! } },
    )

  companion object {
    // factor and points become Double through the value's string form, and the dates are written
    // through toString. Empty lists become null. For linkId and securityLabelNumber, the value
    // list or Element list is dropped to null when every entry in it is null, which also holds for
    // an empty model list, so toModel later pads that side back with nulls.
    fun fromModel(model: Contract.Term.Asset.ValuedItem): ContractTermAssetValuedItemSurrogate =
      ContractTermAssetValuedItemSurrogate(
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
        linkId = model.linkId.map { it.value }.takeUnless { it.all { v -> v == null } },
        _linkId = model.linkId.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        securityLabelNumber = model.securityLabelNumber.map { it.value }.takeUnless { it.all { v -> v == null } },
        _securityLabelNumber = model.securityLabelNumber.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
      )
  }
}
