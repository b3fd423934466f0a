/*
 * Converts Claim.Item.Detail to and from a serializable record. It carries the same priced-line
 * fields as the sub-detail record, plus a subDetail list of model objects. fromModel splits
 * sequence and factor into value and Element fields and turns empty lists into null. toModel
 * reverses that and checks the required members.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * subDetail holds Claim.Item.Detail.SubDetail models directly, so their encoding is left to the
 * serializer for that type.
 */
@Serializable
data class ClaimItemDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var revenue: CodeableConcept? = null,
  var category: CodeableConcept? = null,
  var productOrService: CodeableConcept? = null,
  var modifier: List<CodeableConcept>? = null,
  var programCode: List<CodeableConcept>? = null,
  var quantity: Quantity? = null,
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  var net: Money? = null,
  var udi: List<Reference>? = null,
  var subDetail: List<Claim.Item.Detail.SubDetail>? = null,
) {
  /**
   * Throws NullPointerException through !! when productOrService is missing or when PositiveInt.of
   * yields null for sequence. Null lists, including subDetail, become empty lists.
   */
  fun toModel(): Claim.Item.Detail = Claim.Item.Detail(
    id = this@ClaimItemDetailSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    revenue = revenue,
    category = category,
    productOrService = productOrService!!,
    modifier = modifier.orEmpty(),
    programCode = programCode.orEmpty(),
    quantity = quantity,
    unitPrice = unitPrice,
    factor = Decimal.of(factor, _factor),
    net = net,
    udi = udi.orEmpty(),
    subDetail = subDetail.orEmpty(),
  )

  companion object {
    // An empty subDetail list is stored as null, like the other lists. factor passes through its
    // string form into a Double, so a model factor of 0.5 becomes 0.5.
    fun fromModel(model: Claim.Item.Detail): ClaimItemDetailSurrogate = ClaimItemDetailSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      revenue = model.revenue,
      category = model.category,
      productOrService = model.productOrService,
      modifier = model.modifier.ifEmpty { null },
      programCode = model.programCode.ifEmpty { null },
      quantity = model.quantity,
      unitPrice = model.unitPrice,
      factor = model.factor?.value?.toString()?.toDouble(),
      _factor = model.factor?.toElement(),
      net = model.net,
      udi = model.udi.ifEmpty { null },
      subDetail = model.subDetail.ifEmpty { null },
    )
  }
}
