/*
 * Converts an ExampleScenario process step operation between its domain model and a flat
 * serializable form, in which each primitive is split into a plain value field and an
 * underscore-prefixed Element field. After deserialization fills the surrogate, toModel rejoins
 * each pair into one typed primitive. Serialization goes the other way through fromModel, which
 * splits each primitive back into its value and its toElement result. Request and response pass
 * through unchanged in both directions, encoded by the contained-instance serializer named on
 * their fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioInstanceContainedInstanceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and a
 * missing key decodes to null instead of failing.
 */
@Serializable
internal data class ExampleScenarioProcessStepOperationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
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
  var initiatorActive: kotlin.Boolean? = null,
  var _initiatorActive: Element? = null,
  var receiverActive: kotlin.Boolean? = null,
  var _receiverActive: Element? = null,
  @Serializable(ExampleScenarioInstanceContainedInstanceSerializer::class)
  var request: ExampleScenario.Instance.ContainedInstance? = null,
  @Serializable(ExampleScenarioInstanceContainedInstanceSerializer::class)
  var response: ExampleScenario.Instance.ContainedInstance? = null,
) {
  /**
   * number is the only pair forced non-null. If String.of returns null for it, the !! throws
   * NullPointerException and no Operation is built. Null extension lists become empty lists, so
   * the model never holds a null list.
   */
  fun toModel(): ExampleScenario.Process.Step.Operation {
    return ExampleScenario.Process.Step.Operation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      number = dev.ohs.fhir.model.r4.String.of(number, _number)!!,
      type = dev.ohs.fhir.model.r4.String.of(type, _type),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      initiator = dev.ohs.fhir.model.r4.String.of(initiator, _initiator),
      receiver = dev.ohs.fhir.model.r4.String.of(receiver, _receiver),
      description = Markdown.of(description, _description),
      initiatorActive = dev.ohs.fhir.model.r4.Boolean.of(initiatorActive, _initiatorActive),
      receiverActive = dev.ohs.fhir.model.r4.Boolean.of(receiverActive, _receiverActive),
      request = request,
      response = response,
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, the inverse of orEmpty in toModel, so an empty
     * list survives a round trip. An optional primitive that is absent in the model leaves both
     * its value field and its element field null.
     */
    fun fromModel(model: ExampleScenario.Process.Step.Operation):
        ExampleScenarioProcessStepOperationSurrogate {
      return ExampleScenarioProcessStepOperationSurrogate(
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
  }
}
