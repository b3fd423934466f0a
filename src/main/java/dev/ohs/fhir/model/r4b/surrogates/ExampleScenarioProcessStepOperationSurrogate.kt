/*
 * Converts one operation of an ExampleScenario process step between its model object and a flat
 * serializable shape. Each primitive field is split into its raw value plus an underscore-prefixed
 * Element holding the Element returned by toElement(), as in FHIR JSON. fromModel flattens the
 * model and toModel rebuilds it. The request and response instances pass through unchanged and use
 * their own serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean as FhirBoolean
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.String as FhirString
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioInstanceContainedInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks a key still decodes, and each
 * value/underscore pair can appear alone.
 */
@Serializable
internal data class ExampleScenarioProcessStepOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var number: String? = null,
  var _number: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var initiator: String? = null,
  var _initiator: Element? = null,
  var receiver: String? = null,
  var _receiver: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var initiatorActive: Boolean? = null,
  var _initiatorActive: Element? = null,
  var receiverActive: Boolean? = null,
  var _receiverActive: Element? = null,
  @Serializable(ExampleScenarioInstanceContainedInstanceSerializer::class)
  var request: ExampleScenario.Instance.ContainedInstance? = null,
  @Serializable(ExampleScenarioInstanceContainedInstanceSerializer::class)
  var response: ExampleScenario.Instance.ContainedInstance? = null,
) {
  companion object {
    /**
     * Empty extension lists become null, so an empty list and a missing list end up the same.
     * Number is read without a null check because the model requires it, while every other
     * primitive uses a safe call and yields null pairs when unset.
     */
    fun fromModel(model: ExampleScenario.Process.Step.Operation) =
      ExampleScenarioProcessStepOperationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        number = model.number.value,
        _number = model.number.toElement(),
        type = model.type?.value,
        _type = model.type?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        initiator = model.initiator?.value,
        _initiator = model.initiator?.toElement(),
        receiver = model.receiver?.value,
        _receiver = model.receiver?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        initiatorActive = model.initiatorActive?.value,
        _initiatorActive = model.initiatorActive?.toElement(),
        receiverActive = model.receiverActive?.value,
        _receiverActive = model.receiverActive?.toElement(),
        request = model.request,
        response = model.response,
      )
  }

  /**
   * orEmpty turns null extension lists back into empty ones, reversing fromModel. Number is the
   * only field asserted with !!, so this throws if FhirString.of returns null for it. Description
   * is rebuilt as Markdown, not FhirString.
   */
  fun toModel() =
    ExampleScenario.Process.Step.Operation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      number = FhirString.of(number, _number)!!,
      type = FhirString.of(type, _type),
      name = FhirString.of(name, _name),
      initiator = FhirString.of(initiator, _initiator),
      receiver = FhirString.of(receiver, _receiver),
      description = Markdown.of(description, _description),
      initiatorActive = FhirBoolean.of(initiatorActive, _initiatorActive),
      receiverActive = FhirBoolean.of(receiverActive, _receiverActive),
      request = request,
      response = response,
    )
}
