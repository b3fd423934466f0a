/*
 * Converts an explanation-of-benefit line item between its domain model and a flat form suited to
 * kotlinx serialization. In that flat form, each positive-integer or decimal primitive is split
 * into a plain value field and a parallel underscore-prefixed Element field that holds its id and
 * extensions. toModel rebuilds the model item from these fields, and the companion's fromModel
 * builds the surrogate from a model item. Empty model lists become null fields so they can be left
 * out, and toModel turns null lists back into empty ones. Complex members such as serviced,
 * location, adjudication and detail are passed through unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization-friendly surrogate for [ExplanationOfBenefit.Item].
 */
@kotlinx.serialization.Serializable
public data class ExplanationOfBenefitItemSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var sequence: Int? = null,
  public var _sequence: Element? = null,
  public var careTeamSequence: List<Int?>? = null,
  public var _careTeamSequence: List<Element?>? = null,
  public var diagnosisSequence: List<Int?>? = null,
  public var _diagnosisSequence: List<Element?>? = null,
  public var procedureSequence: List<Int?>? = null,
  public var _procedureSequence: List<Element?>? = null,
  public var informationSequence: List<Int?>? = null,
  public var _informationSequence: List<Element?>? = null,
  public var revenue: CodeableConcept? = null,
  public var category: CodeableConcept? = null,
  public var productOrService: CodeableConcept,
  public var modifier: List<CodeableConcept>? = null,
  public var programCode: List<CodeableConcept>? = null,
  public var serviced: ExplanationOfBenefit.Item.Serviced? = null,
  public var location: ExplanationOfBenefit.Item.Location? = null,
  public var quantity: Quantity? = null,
  public var unitPrice: Money? = null,
  public var factor: @Serializable(with = DoubleSerializer::class) Double? = null,
  public var _factor: Element? = null,
  public var net: Money? = null,
  public var udi: List<Reference>? = null,
  public var bodySite: CodeableConcept? = null,
  public var subSite: List<CodeableConcept>? = null,
  public var encounter: List<Reference>? = null,
  public var noteNumber: List<Int?>? = null,
  public var _noteNumber: List<Element?>? = null,
  public var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
  public var detail: List<ExplanationOfBenefit.Item.Detail>? = null,
) {
  // Builds the model item and turns every null list into an empty one. Each positive-integer list
  // is rebuilt by pairing its value list with its Element list by index. When one side is null, a
  // list of nulls the size of the other side stands in. So careTeamSequence = [1, 2] with no
  // _careTeamSequence gives the pairs (1, null) and (2, null). When both sides are present, zip
  // stops at the shorter list. sequence and every list entry go through !!, so a null result from
  // PositiveInt.of throws NullPointerException. factor merges the Double and its Element through
  // Decimal.of.
  public fun toModel(): ExplanationOfBenefit.Item = ExplanationOfBenefit.Item(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    careTeamSequence = if (careTeamSequence == null && _careTeamSequence == null) emptyList() else
      (careTeamSequence ?: List(_careTeamSequence!!.size) { null }).zip(_careTeamSequence ?:
          List(careTeamSequence!!.size) { null }).map { (v, e) -> PositiveInt.of(v, e)!! },
    diagnosisSequence = if (diagnosisSequence == null && _diagnosisSequence == null) emptyList() else
      (diagnosisSequence ?: List(_diagnosisSequence!!.size) { null }).zip(_diagnosisSequence ?:
          List(diagnosisSequence!!.size) { null }).map { (v, e) -> PositiveInt.of(v, e)!! },
    procedureSequence = if (procedureSequence == null && _procedureSequence == null) emptyList() else
      (procedureSequence ?: List(_procedureSequence!!.size) { null }).zip(_procedureSequence ?:
          List(procedureSequence!!.size) { null }).map { (v, e) -> PositiveInt.of(v, e)!! },
    informationSequence = if (informationSequence == null && _informationSequence == null) emptyList() else
      (informationSequence ?: List(_informationSequence!!.size) { null }).zip(_informationSequence ?:
          List(informationSequence!!.size) { null }).map { (v, e) -> PositiveInt.of(v, e)!! },
    revenue = revenue,
    category = category,
    productOrService = productOrService,
    modifier = modifier.orEmpty(),
    programCode = programCode.orEmpty(),
    serviced = serviced,
    location = location,
    quantity = quantity,
    unitPrice = unitPrice,
    factor = Decimal.of(factor, _factor),
    net = net,
    udi = udi.orEmpty(),
    bodySite = bodySite,
    subSite = subSite.orEmpty(),
    encounter = encounter.orEmpty(),
    noteNumber = if (noteNumber == null && _noteNumber == null) emptyList() else
      (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?:
          List(noteNumber!!.size) { null }).map { (v, e) -> PositiveInt.of(v, e)!! },
    adjudication = adjudication.orEmpty(),
    detail = detail.orEmpty(),
  )

  // Holds fromModel, the model-to-surrogate direction that mirrors toModel.
  public companion object {
    // Flattens a model item into this surrogate, and each empty model list becomes null. Each
    // positive-integer list is split into a value list and an Element list, and either one becomes
    // null when all its entries are null. In an Element list that is kept, a null entry is
    // replaced by an empty Element() so positions still line up with the values. For example, take
    // two entries: 1 with no metadata, and 2 with an extension. They give values [1, 2] and
    // elements [Element(), that element], which toModel pairs back by index. factor is converted
    // to a Double through the string form of its value.
    public fun fromModel(model: ExplanationOfBenefit.Item): ExplanationOfBenefitItemSurrogate =
        ExplanationOfBenefitItemSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      careTeamSequence = model.careTeamSequence.map { it.value }.takeIf { !it.all { it == null } },
      _careTeamSequence = model.careTeamSequence.map { it.toElement() }.takeIf { !it.all { it == null } }?.map { it ?: Element() },
      diagnosisSequence = model.diagnosisSequence.map { it.value }.takeIf { !it.all { it == null } },
      _diagnosisSequence = model.diagnosisSequence.map { it.toElement() }.takeIf { !it.all { it == null } }?.map { it ?: Element() },
      procedureSequence = model.procedureSequence.map { it.value }.takeIf { !it.all { it == null } },
      _procedureSequence = model.procedureSequence.map { it.toElement() }.takeIf { !it.all { it == null } }?.map { it ?: Element() },
      informationSequence = model.informationSequence.map { it.value }.takeIf { !it.all { it == null } },
      _informationSequence = model.informationSequence.map { it.toElement() }.takeIf { !it.all { it == null } }?.map { it ?: Element() },
      revenue = model.revenue,
      category = model.category,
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
      udi = model.udi.takeIf { it.isNotEmpty() },
      bodySite = model.bodySite,
      subSite = model.subSite.takeIf { it.isNotEmpty() },
      encounter = model.encounter.takeIf { it.isNotEmpty() },
      noteNumber = model.noteNumber.map { it.value }.takeIf { !it.all { it == null } },
      _noteNumber = model.noteNumber.map { it.toElement() }.takeIf { !it.all { it == null } }?.map { it ?: Element() },
      adjudication = model.adjudication.takeIf { it.isNotEmpty() },
      detail = model.detail.takeIf { it.isNotEmpty() },
    )
  }
}
