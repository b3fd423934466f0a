/*
 * Converts a contract term asset's valued item between the domain model and a flat serializable
 * shape that mirrors the FHIR JSON layout. In that layout each primitive is split into a value
 * field and an underscore-prefixed Element sibling that holds its id and extensions.
 * Deserialization fills the surrogate and then calls toModel to rebuild typed primitives from each
 * pair. Serialization goes the other way through fromModel. Complex fields such as entity,
 * identifier, quantity, money and references pass through unchanged and are handled by their own
 * serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.ContractTermAssetValuedItemEntitySerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null and null
 * properties stand for keys left out of the output.
 */
@Serializable
internal data class ContractTermAssetValuedItemSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  @Serializable(with = ContractTermAssetValuedItemEntitySerializer::class)
  public var entity: Contract.Term.Asset.ValuedItem.Entity? = null,
  @Serializable(with = IdentifierSerializer::class)
  public var identifier: Identifier? = null,
  public var effectiveTime: String? = null,
  public var _effectiveTime: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  public var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class)
  public var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class)
  public var factor: Double? = null,
  public var _factor: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  public var points: Double? = null,
  public var _points: Element? = null,
  @Serializable(with = MoneySerializer::class)
  public var net: Money? = null,
  public var payment: String? = null,
  public var _payment: Element? = null,
  public var paymentDate: String? = null,
  public var _paymentDate: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var responsible: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var recipient: Reference? = null,
  public var linkId: List<String?>? = null,
  public var _linkId: List<Element?>? = null,
  public var securityLabelNumber: List<Int?>? = null,
  public var _securityLabelNumber: List<Element?>? = null,
) {
  // Null extension lists become empty lists, and each scalar value is merged with its Element
  // sibling through the matching of factory. For linkId and securityLabelNumber, a side that is
  // missing is padded with nulls to the other side's size before zip pairs them by position. For
  // example, linkId ["x","y"] with no _linkId pairs ("x",null) and ("y",null), giving two String
  // primitives. When both lists are present, zip stops at the shorter one. When both are null, the
  // result is empty.
  public fun toModel(): Contract.Term.Asset.ValuedItem = Contract.Term.Asset.ValuedItem(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    entity = entity,
    identifier = identifier,
    effectiveTime = DateTime.of(
      FhirDateTime.fromString(effectiveTime),
      _effectiveTime,
    ),
    quantity = quantity,
    unitPrice = unitPrice,
    factor = dev.ohs.fhir.model.r4.Decimal.of(factor, _factor),
    points = dev.ohs.fhir.model.r4.Decimal.of(points, _points),
    net = net,
    payment = dev.ohs.fhir.model.r4.String.of(payment, _payment),
    paymentDate = DateTime.of(
      FhirDateTime.fromString(paymentDate),
      _paymentDate,
    ),
    responsible = responsible,
    recipient = recipient,
    linkId = (
        if (linkId == null && _linkId == null) listOf() else
          (linkId ?: arrayOfNulls<String>(_linkId!!.size).toList()).zip(
            _linkId ?: arrayOfNulls<Element>(linkId!!.size).toList(),
          ) { a, b -> dev.ohs.fhir.model.r4.String.of(a, b)!! }
        ),
    securityLabelNumber = (
        if (securityLabelNumber == null && _securityLabelNumber == null) listOf() else
          (securityLabelNumber ?: arrayOfNulls<Int>(_securityLabelNumber!!.size).toList()).zip(
            _securityLabelNumber ?: arrayOfNulls<Element>(securityLabelNumber!!.size).toList(),
          ) { a, b -> UnsignedInt.of(a, b)!! }
        ),
  )

  public companion object {
    public fun fromModel(model: Contract.Term.Asset.ValuedItem):
        ContractTermAssetValuedItemSurrogate = ContractTermAssetValuedItemSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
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
      linkId = model.linkId.map { it.value }.toList().takeUnless { it.all { it == null } },
      _linkId = model.linkId.map { it.toElement() }.takeUnless { it.all { it == null } }
          ?.map { it ?: Element() }?.toList(),
      securityLabelNumber = model.securityLabelNumber.map { it.value }.toList()
          .takeUnless { it.all { it == null } },
      _securityLabelNumber = model.securityLabelNumber.map { it.toElement() }
          .takeUnless { it.all { it == null } }
          ?.map { it ?: Element() }?.toList(),
    )
  }
}
