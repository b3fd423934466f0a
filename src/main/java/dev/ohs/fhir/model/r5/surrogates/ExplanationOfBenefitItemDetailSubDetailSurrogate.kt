/*
 * Converts an ExplanationOfBenefit sub-detail between the domain model and a flat form that
 * kotlinx.serialization can read and write. Each primitive is split into a raw value field and an
 * underscore-prefixed Element field that carries that value's id and extensions. toModel puts the
 * pairs back together and turns absent lists into empty ones. fromModel splits them again and
 * turns empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so input that leaves out any subset of fields
 * still decodes; whether the model accepts the result is checked only in toModel.
 */
@Serializable
internal data class ExplanationOfBenefitItemDetailSubDetailSurrogate(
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
    @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
    var _factor: Element? = null,
  var tax: Money? = null,
  var net: Money? = null,
    var udi: List<Reference>? = null,
    var noteNumber: List<Int?>? = null,
    var _noteNumber: List<Element?>? = null,
  var reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
    var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
) {
  /**
   * Sequence is required: if PositiveInt.of yields null, the non-null assertion makes this throw.
   * Factor has no assertion, so a missing factor just stays null.
   */
  fun toModel(): ExplanationOfBenefit.Item.Detail.SubDetail {
    return ExplanationOfBenefit.Item.Detail.SubDetail(
        id = id,
        extension = extension ?: listOf(),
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
        noteNumber =
            if (noteNumber == null && _noteNumber == null) {
              // With neither list present there are no note numbers at all. When only noteNumber
              // is present, for example [1, 2], the other side becomes [null, null], giving pairs
              // (1, null) and (2, null); zip stops at the shorter list if lengths differ.
              listOf()
            } else {
              // The missing side is padded with nulls so values and elements pair up by index
              (noteNumber ?: List(_noteNumber!!.size) { null }).zip(
                  _noteNumber ?: List(noteNumber!!.size) { null }) { v, e ->
                    PositiveInt.of(v, e)!!
                  }
            },
        reviewOutcome = reviewOutcome,
        adjudication = adjudication ?: listOf(),
    )
  }

  /**
   * Turns a model into the surrogate; this is the inverse of toModel for the fields it maps.
   */
  companion object {
    /**
     * Factor's value is turned into text and then parsed as a Double, and its metadata goes
     * separately into _factor.
     */
    fun fromModel(model: ExplanationOfBenefit.Item.Detail.SubDetail) =
        ExplanationOfBenefitItemDetailSubDetailSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            sequence = model.sequence.value,
            _sequence = model.sequence.toElement(),
            traceNumber = model.traceNumber.ifEmpty { null },
            revenue = model.revenue,
            category = model.category,
            productOrService = model.productOrService,
            productOrServiceEnd = model.productOrServiceEnd,
            modifier = model.modifier.ifEmpty { null },
            programCode = model.programCode.ifEmpty { null },
            patientPaid = model.patientPaid,
            quantity = model.quantity,
            unitPrice = model.unitPrice,
            factor = model.factor?.value?.toString()?.toDouble(),
            _factor = model.factor?.toElement(),
            tax = model.tax,
            net = model.net,
            udi = model.udi.ifEmpty { null },
            noteNumber =
                model.noteNumber.map { it.value }.takeUnless { it.all { it == null } },
            _noteNumber =
                model.noteNumber
                    .map { it.toElement() }
                    .takeUnless {
                      // If no note number carries an element, _noteNumber is dropped. Otherwise
                      // null gaps become an empty Element() so positions stay aligned with
                      // noteNumber, e.g. [e1, null] becomes [e1, Element()].
                      it.all { it == null }
                    }
                    ?.map { it ?: Element() },
            reviewOutcome = model.reviewOutcome,
            adjudication = model.adjudication.ifEmpty { null },
        )
  }
}
