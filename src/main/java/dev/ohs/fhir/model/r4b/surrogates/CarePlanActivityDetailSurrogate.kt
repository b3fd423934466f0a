/*
 * Bridges CarePlan.Activity.Detail and its FHIR JSON form. Besides the usual value and
 * underscore-prefixed Element pairs, it carries the repeating primitives instantiatesCanonical and
 * instantiatesUri as two parallel lists matched by index. Entry i of `_instantiatesCanonical`
 * holds the id and extensions of entry i of instantiatesCanonical. toModel rejoins each pair of
 * lists and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CarePlan
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * The parallel list fields hold nullable entries, because one side may have data at a position
 * where the other has none.
 */
@Serializable
data class CarePlanActivityDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var code: CodeableConcept? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var goal: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: CodeableConcept? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  var scheduled: CarePlan.Activity.Detail.Scheduled? = null,
  var location: Reference? = null,
  var performer: List<Reference>? = null,
  var product: CarePlan.Activity.Detail.Product? = null,
  var dailyAmount: Quantity? = null,
  var quantity: Quantity? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  /**
   * Builds the detail and throws a NullPointerException when status is missing. For each repeating
   * primitive, two absent lists give an empty list. If only one side is absent, it is replaced by
   * a list of nulls the size of the other; the two are zipped, and mapNotNull keeps the non-null
   * results of Canonical.of or Uri.of. Example: instantiatesUri = ["a", null] with
   * `_instantiatesUri` absent gives the pairs ("a", null) and (null, null). kind is converted only
   * when a code is given.
   */
  fun toModel(): CarePlan.Activity.Detail = CarePlan.Activity.Detail(
    id = this@CarePlanActivityDetailSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    kind = kind?.let { Enumeration.of(CarePlan.CarePlanActivityKind.fromCode(it), _kind) },
    instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) emptyList() else (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
    instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) emptyList() else (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
    code = code,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    goal = goal.orEmpty(),
    status = Enumeration.of(CarePlan.CarePlanActivityStatus.fromCode(status!!), _status),
    statusReason = statusReason,
    doNotPerform = dev.ohs.fhir.model.r4b.Boolean.of(doNotPerform, _doNotPerform),
    scheduled = scheduled,
    location = location,
    performer = performer.orEmpty(),
    product = product,
    dailyAmount = dailyAmount,
    quantity = quantity,
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
  )

  companion object {
    // Splits each repeating primitive into a value list and an Element list of the same length.
    // takeIf sets either list to null when none of its entries is non-null, which includes an
    // empty list. Example: for two canonicals whose toElement() both yield null, the value list
    // keeps both strings and `_instantiatesCanonical` becomes null. Other empty lists become null
    // through ifEmpty.
    fun fromModel(model: CarePlan.Activity.Detail): CarePlanActivityDetailSurrogate = CarePlanActivityDetailSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      kind = model.kind?.value?.code,
      _kind = model.kind?.toElement(),
      instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      code = model.code,
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      goal = model.goal.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      statusReason = model.statusReason,
      doNotPerform = model.doNotPerform?.value,
      _doNotPerform = model.doNotPerform?.toElement(),
      scheduled = model.scheduled,
      location = model.location,
      performer = model.performer.ifEmpty { null },
      product = model.product,
      dailyAmount = model.dailyAmount,
      quantity = model.quantity,
      description = model.description?.value,
      _description = model.description?.toElement(),
    )
  }
}
