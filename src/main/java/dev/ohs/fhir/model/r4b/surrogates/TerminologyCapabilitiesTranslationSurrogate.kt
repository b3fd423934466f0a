/*
 * Converts a terminology capabilities translation between its serializable flat form, where the
 * needsMap value and its element metadata are separate fields, and the model class, with toModel
 * and fromModel as inverse mappings.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesTranslationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var needsMap: Boolean? = null,
  var _needsMap: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and the !! throws if Boolean.of returns null, so
   * needsMap is required.
   */
  fun toModel() =
    TerminologyCapabilities.Translation(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      needsMap = dev.ohs.fhir.model.r4b.Boolean.of(this.needsMap, this._needsMap)!!,
    )

  companion object {
    // Empty extension lists map back to null, reversing the defaults applied in toModel.
    fun fromModel(model: TerminologyCapabilities.Translation) =
      TerminologyCapabilitiesTranslationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        needsMap = model.needsMap.value,
        _needsMap = model.needsMap.toElement(),
      )
  }
}
