/*
 * Converts an example scenario's contained instance between its serializable form and the model
 * type, keeping each primitive's value and its Element in separate fields. toModel builds the
 * model and fromModel flattens it back. Empty extension lists are written as null and read back as
 * empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class ExampleScenarioInstanceContainedInstanceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var resourceId: String? = null,
  var _resourceId: Element? = null,
  var versionId: String? = null,
  var _versionId: Element? = null,
) {
  /**
   * The !! makes resourceId required, so conversion throws when String.of returns null for it,
   * while a null versionId passes through.
   */
  fun toModel() = ExampleScenario.Instance.ContainedInstance(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    resourceId = dev.ohs.fhir.model.r4b.String.of(resourceId, _resourceId)!!,
    versionId = dev.ohs.fhir.model.r4b.String.of(versionId, _versionId),
  )

  companion object {
    fun fromModel(model: ExampleScenario.Instance.ContainedInstance) =
      ExampleScenarioInstanceContainedInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        resourceId = model.resourceId.value,
        _resourceId = model.resourceId.toElement(),
        versionId = model.versionId?.value,
        _versionId = model.versionId?.toElement(),
      )
  }
}
