/*
 * Converts CarePlan.Activity.Detail between its model and a JSON-shaped surrogate. Single
 * primitives pair a value with an underscore Element, and the instantiatesCanonical and
 * instantiatesUri repeats are split into parallel value and Element lists. Nested parts such as
 * scheduled, product, the quantities and the references are bound to their own serializers and
 * passed through without conversion. Among the primitives, status is the only one toModel
 * requires.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CarePlan
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CarePlanActivityDetailProductSerializer
import dev.ohs.fhir.model.r4.serializers.CarePlanActivityDetailScheduledSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so decoding accepts a detail with any key missing. toModel then
 * rejects one without a status string.
 */
@Serializable
internal data class CarePlanActivityDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var goal: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var statusReason: CodeableConcept? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = CarePlanActivityDetailScheduledSerializer::class)
  var scheduled: CarePlan.Activity.Detail.Scheduled? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  var performer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CarePlanActivityDetailProductSerializer::class)
  var product: CarePlan.Activity.Detail.Product? = null,
  @Serializable(with = QuantitySerializer::class)
  var dailyAmount: Quantity? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  // Null lists become empty lists. kind becomes an enumeration only when its code string exists,
  // while a missing status throws NullPointerException at status!!. Each instantiates list is
  // rebuilt by index: with instantiatesUri = ["u1", "u2"] and _instantiatesUri = [null, e], zip
  // yields ("u1", null) and ("u2", e), and any Uri.of result that is null is dropped by
  // mapNotNull. If only one list is absent, it is padded with nulls to the other's length; if both
  // are absent, the result is empty.
  fun toModel(): CarePlan.Activity.Detail =
    CarePlan.Activity.Detail(
      id = id,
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
      doNotPerform = dev.ohs.fhir.model.r4.Boolean.of(doNotPerform, _doNotPerform),
      scheduled = scheduled,
      location = location,
      performer = performer.orEmpty(),
      product = product,
      dailyAmount = dailyAmount,
      quantity = quantity,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
    )

  companion object {
    // Each instantiates list is mapped twice over the same model list, once to values and once
    // through toElement, so the indexes stay aligned. A list with no non-null entry becomes null.
    // Other lists become null when empty, and enumerations are written as their code strings.
    // status is read without a safe call because the model holds it as non-null.
    fun fromModel(model: CarePlan.Activity.Detail): CarePlanActivityDetailSurrogate =
      CarePlanActivityDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        kind = model.kind?.value?.code,
        _kind = model.kind?.toElement(),
        instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        code = model.code,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        goal = model.goal.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        scheduled = model.scheduled,
        location = model.location,
        performer = model.performer.takeIf { it.isNotEmpty() },
        product = model.product,
        dailyAmount = model.dailyAmount,
        quantity = model.quantity,
        description = model.description?.value,
        _description = model.description?.toElement(),
      )
  }
}
