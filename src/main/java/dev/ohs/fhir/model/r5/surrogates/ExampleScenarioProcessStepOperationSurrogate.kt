/*
 * Converts the ExampleScenario operation model to and from a flat form that kotlinx.serialization
 * can encode with the listed serializers. Each primitive field, such as title, is split into a
 * plain value and an Element sibling whose name starts with an underscore, following the FHIR JSON
 * layout. Decoding fills this surrogate and then toModel builds the model, while encoding calls
 * fromModel first.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioInstanceContainedInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any key may be absent from the input, and
 * required fields are checked only in toModel.
 */
@Serializable
internal data class ExampleScenarioProcessStepOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodingSerializer::class) var type: Coding? = null,
  var title: String? = null,
  var _title: Element? = null,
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
  @Serializable(ExampleScenarioInstanceContainedInstanceSerializer::class) var request: ExampleScenario.Instance.ContainedInstance? = null,
  @Serializable(ExampleScenarioInstanceContainedInstanceSerializer::class) var response: ExampleScenario.Instance.ContainedInstance? = null,
) {
  /**
   * Each primitive is rebuilt by passing its value and Element pair to that type's of function.
   * Only title is asserted with !!, so conversion throws if String.of returns null for it, while
   * the other primitives may stay null.
   */
  fun toModel(): ExampleScenario.Process.Step.Operation = ExampleScenario.Process.Step.Operation(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    title = dev.ohs.fhir.model.r5.String.of(title, _title)!!,
    initiator = dev.ohs.fhir.model.r5.String.of(initiator, _initiator),
    receiver = dev.ohs.fhir.model.r5.String.of(receiver, _receiver),
    description = dev.ohs.fhir.model.r5.Markdown.of(description, _description),
    initiatorActive = dev.ohs.fhir.model.r5.Boolean.of(initiatorActive, _initiatorActive),
    receiverActive = dev.ohs.fhir.model.r5.Boolean.of(receiverActive, _receiverActive),
    request = request,
    response = response
  )

  companion object {
    // Empty extension lists become null, the same as the default, and toModel's orEmpty turns null
    // back into an empty list, so a round trip keeps them empty. Optional primitives use safe
    // calls, so a missing initiator leaves both initiator and _initiator null.
    fun fromModel(model: ExampleScenario.Process.Step.Operation): ExampleScenarioProcessStepOperationSurrogate = ExampleScenarioProcessStepOperationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      title = model.title.value,
      _title = model.title.toElement(),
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
      response = model.response
    )
  }
}
