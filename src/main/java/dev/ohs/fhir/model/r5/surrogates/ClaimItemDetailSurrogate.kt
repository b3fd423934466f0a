/*
 * Converts a claim item detail between the domain type Claim.Item.Detail and a flat shape that
 * kotlinx.serialization can encode. Each primitive is held as a raw value plus a matching
 * underscore-prefixed Element that carries that value's id and extensions. toModel and fromModel
 * join or split these pairs. Lists are null in the surrogate when empty and become empty lists in
 * the model when absent, so a round trip keeps empty lists empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field missing from the serialized input decodes as null,
 * and factor is decoded through DoubleSerializer.
 */
@Serializable
internal data class ClaimItemDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var traceNumber: List<Identifier>? = null,
  var revenue: CodeableConcept? = null,
  var category: CodeableConcept? = null,
  var productOrService: CodeableConcept? = null,
  var productOrServiceEnd: CodeableConcept? = null,
  var modifier: List<CodeableConcept>? = null,
  var programCode: List<CodeableConcept>? = null,
  var patientPaid: Money? = null,
  var quantity: Quantity? = null,
  var unitPrice: Money? = null,
  var factor: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _factor: Element? = null,
  var tax: Money? = null,
  var net: Money? = null,
  var udi: List<Reference>? = null,
  var subDetail: List<Claim.Item.Detail.SubDetail>? = null,
) {
  /**
   * Builds the model and replaces each null list with an empty one. Sequence is required, so the
   * !! throws a NullPointerException whenever PositiveInt.of returns null, while factor stays
   * nullable.
   */
  fun toModel(): Claim.Item.Detail = Claim.Item.Detail(
    id = id,
    extension = this.extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    sequence = PositiveInt.of(value = sequence, element = _sequence)!!,
    traceNumber = traceNumber ?: listOf(),
    revenue = revenue,
    category = category,
    productOrService = productOrService,
    productOrServiceEnd = productOrServiceEnd,
    modifier = modifier ?: listOf(),
    programCode = programCode ?: listOf(),
    patientPaid = patientPaid,
    quantity = quantity,
    unitPrice = unitPrice,
    factor = Decimal.of(value = factor, element = _factor),
    tax = tax,
    net = net,
    udi = udi ?: listOf(),
    subDetail = subDetail ?: listOf(),
  )

  companion object {
    // Splits each primitive into its value and its Element and maps every empty list to null.
    // Factor becomes a Double by parsing the text of its value, so a value whose text is 1.50
    // yields the Double 1.5.
    fun fromModel(model: Claim.Item.Detail): ClaimItemDetailSurrogate = ClaimItemDetailSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      traceNumber = model.traceNumber.takeIf { it.isNotEmpty() },
      revenue = model.revenue,
      category = model.category,
      productOrService = model.productOrService,
      productOrServiceEnd = model.productOrServiceEnd,
      modifier = model.modifier.takeIf { it.isNotEmpty() },
      programCode = model.programCode.takeIf { it.isNotEmpty() },
      patientPaid = model.patientPaid,
      quantity = model.quantity,
      unitPrice = model.unitPrice,
      factor = model.factor?.value?.toString()?.toDouble(),
      _factor = model.factor?.toElement(),
      tax = model.tax,
      net = model.net,
      udi = model.udi.takeIf { it.isNotEmpty() },
      subDetail = model.subDetail.takeIf { it.isNotEmpty() },
    )
  }
}
