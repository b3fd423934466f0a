/*
 * Converts a claim item detail's sub-detail between the domain model and a flat serializable
 * surrogate. Primitive fields are split into a raw value plus a companion Element
 * (sequence/_sequence, factor/_factor), and each pair is recombined on the way back. Lists that
 * are empty in the model are stored as null in the surrogate, and null lists become empty lists
 * when rebuilding the model.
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
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * productOrService is the only property without a default, so kotlinx.serialization rejects input
 * that lacks it; factor is encoded with DoubleSerializer.
 */
@Serializable
internal data class ClaimItemDetailSubDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var revenue: CodeableConcept? = null,
  var category: CodeableConcept? = null,
  var productOrService: CodeableConcept,
  var modifier: List<CodeableConcept>? = null,
  var programCode: List<CodeableConcept>? = null,
  var quantity: Quantity? = null,
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  var net: Money? = null,
  var udi: List<Reference>? = null,
) {
  fun toModel(): Claim.Item.Detail.SubDetail {
    // Sequence is rebuilt from its value and its Element, and the non-null assertion throws if
    // PositiveInt.of returns null. Factor stays null when Decimal.of yields null.
    return Claim.Item.Detail.SubDetail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      revenue = revenue,
      category = category,
      productOrService = productOrService,
      modifier = modifier.orEmpty(),
      programCode = programCode.orEmpty(),
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      net = net,
      udi = udi.orEmpty(),
    )
  }

  companion object {
    /**
     * Factor's model value goes through its string form to become a Double, and its Element
     * metadata is kept separately in _factor.
     */
    fun fromModel(model: Claim.Item.Detail.SubDetail): ClaimItemDetailSubDetailSurrogate {
      return ClaimItemDetailSubDetailSurrogate(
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
      )
    }
  }
}
