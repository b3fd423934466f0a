/*
 * Serves as a serialization shape for Claim.Item.Detail, following the FHIR JSON convention where
 * a primitive's value and its id/extensions travel in separate fields such as sequence and
 * _sequence. toModel rebuilds the domain object from these fields, and the companion's fromModel
 * splits a domain object back into them. The two directions mirror each other for lists: a null
 * list read in becomes an empty list, and an empty list written out becomes null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ClaimItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The only property without a default is productOrService, so deserialization fails when it is
 * absent. Every other property may be missing and is then null.
 */
@Serializable
public data class ClaimItemDetailSurrogate(
    var id: kotlin.String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var sequence: Int? = null,
    var _sequence: Element? = null,
    var revenue: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var category: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var productOrService: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
    var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var quantity: @Serializable(with = QuantitySerializer::class) Quantity? = null,
    var unitPrice: @Serializable(with = MoneySerializer::class) Money? = null,
    var factor: @Serializable(with = DoubleSerializer::class) kotlin.Double? = null,
    var _factor: Element? = null,
    var net: @Serializable(with = MoneySerializer::class) Money? = null,
    var udi: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var subDetail:
        List<@Serializable(with = ClaimItemDetailSubDetailSerializer::class) Claim.Item.Detail.SubDetail>? =
        null,
) {
  /**
   * Each field is copied directly, except that primitive pairs are recombined through
   * PositiveInt.of and Decimal.of and null lists are replaced with emptyList().
   */
  public fun toModel(): Claim.Item.Detail =
      Claim.Item.Detail(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          sequence = PositiveInt.of(sequence, _sequence)!!,
          revenue = revenue,
          category = category,
          productOrService = productOrService,
          modifier = modifier ?: emptyList(),
          programCode = programCode ?: emptyList(),
          quantity = quantity,
          unitPrice = unitPrice,
          factor = Decimal.of(factor, _factor),
          net = net,
          udi = udi ?: emptyList(),
          subDetail = subDetail ?: emptyList(),
      )

  public companion object {
    // Writes the value into one field and the element into its underscore partner, so toModel can
    // pair them again.
    public fun fromModel(model: Claim.Item.Detail): ClaimItemDetailSurrogate =
        ClaimItemDetailSurrogate(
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
