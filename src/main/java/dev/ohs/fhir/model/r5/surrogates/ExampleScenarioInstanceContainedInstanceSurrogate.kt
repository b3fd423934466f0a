/*
 * Converts an ExampleScenario contained instance between the domain model and a flat serializable
 * form, where each primitive is split into a raw value field and an underscore-prefixed Element
 * field. toModel joins each pair back into a model String, and fromModel splits them apart again.
 * Extension lists that are absent in this form become empty lists in the model, and empty model
 * lists become null here.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ExampleScenarioInstanceContainedInstanceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  public var instanceReference: String? = null,
  public var _instanceReference: Element? = null,
  public var versionReference: String? = null,
  public var _versionReference: Element? = null,
) {
  /**
   * If String.of returns null for instanceReference, the !! throws a NullPointerException, so that
   * field must be present; versionReference may stay null.
   */
  public fun toModel(): dev.ohs.fhir.model.r5.ExampleScenario.Instance.ContainedInstance =
      dev.ohs.fhir.model.r5.ExampleScenario.Instance.ContainedInstance(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          instanceReference =
              dev.ohs.fhir.model.r5.String.of(
                  value = instanceReference,
                  element = _instanceReference,
              )!!,
          versionReference =
              dev.ohs.fhir.model.r5.String.of(
                  value = versionReference,
                  element = _versionReference,
              ),
      )

  public companion object {
    public fun
        // Safe calls on versionReference leave both of its fields null when the model has none.
        fromModel(model: dev.ohs.fhir.model.r5.ExampleScenario.Instance.ContainedInstance):
        ExampleScenarioInstanceContainedInstanceSurrogate =
        ExampleScenarioInstanceContainedInstanceSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            instanceReference = model.instanceReference.value,
            _instanceReference = model.instanceReference.toElement(),
            versionReference = model.versionReference?.value,
            _versionReference = model.versionReference?.toElement(),
        )
  }
}
