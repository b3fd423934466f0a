/*
 * Holds a kotlinx.serialization form of Claim.Item.Detail.SubDetail and converts it to and from
 * the model. Each primitive is split into a plain value and an underscore-prefixed Element
 * companion, and the two are rejoined on the way back. toModel turns null lists into empty ones
 * and fromModel turns empty lists into null, so an empty list survives a round trip.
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
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimItemDetailSubDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var traceNumber: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var revenue: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var productOrService: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var productOrServiceEnd: CodeableConcept? = null,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = MoneySerializer::class) var patientPaid: Money? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class) var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class) var tax: Money? = null,
  @Serializable(with = MoneySerializer::class) var net: Money? = null,
  var udi: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {

  // The !! after PositiveInt.of throws a NullPointerException whenever that call returns null, so
  // this conversion cannot yield a SubDetail without a sequence. factor stays optional because the
  // result of Decimal.of is passed through as is.
  fun toModel() =
    Claim.Item.Detail.SubDetail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      traceNumber = traceNumber.orEmpty(),
      revenue = revenue,
      category = category,
      productOrService = productOrService,
      productOrServiceEnd = productOrServiceEnd,
      modifier = modifier.orEmpty(),
      programCode = programCode.orEmpty(),
      patientPaid = patientPaid,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      tax = tax,
      net = net,
      udi = udi.orEmpty()
    )

  companion object {
    // Passing empty lists through takeIf yields null, so an empty modifier list becomes modifier =
    // null here and toModel turns it back into an empty list. factor is rebuilt from the text of
    // its value: a value printed as "1.5" parses to the Double 1.5, and a null factor gives null
    // for both factor and _factor.
    fun fromModel(model: Claim.Item.Detail.SubDetail) =
      ClaimItemDetailSubDetailSurrogate(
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
        udi = model.udi.takeIf { it.isNotEmpty() }
      )
  }
}
