/*
 * Converts the ExampleScenario contained-instance model to and from a flat serializable shape,
 * where each primitive field is split into a raw value and a separate Element under an
 * underscore-prefixed name. fromModel flattens the model for encoding, and toModel rebuilds it
 * after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExampleScenarioInstanceContainedInstanceSurrogate(
  @SerialName("id") var id: String? = null,
  @SerialName("extension")
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("modifierExtension")
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("resourceId") var resourceId: String? = null,
  @SerialName("_resourceId") var _resourceId: Element? = null,
  @SerialName("versionId") var versionId: String? = null,
  @SerialName("_versionId") var _versionId: Element? = null,
) {
  /**
   * Absent extension lists become empty lists. resourceId is required: if String.of yields null
   * for it, the !! throws a NullPointerException.
   */
  fun toModel() =
    ExampleScenario.Instance.ContainedInstance(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      resourceId = dev.ohs.fhir.model.r4.String.of(this.resourceId, _resourceId)!!,
      versionId = dev.ohs.fhir.model.r4.String.of(this.versionId, _versionId),
    )
  companion object {
    // Reverses toModel: empty extension lists are stored as null, and a null versionId leaves both
    // versionId and _versionId null.
    fun fromModel(model: ExampleScenario.Instance.ContainedInstance) =
      ExampleScenarioInstanceContainedInstanceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        resourceId = model.resourceId.value,
        _resourceId = model.resourceId.toElement(),
        versionId = model.versionId?.value,
        _versionId = model.versionId?.toElement(),
      )
  }
}
