/*
 * Converts the closure part of TerminologyCapabilities to and from a serializable record. Its
 * translation flag is split into a plain Boolean and an underscore Element that holds the flag's
 * id and extensions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesClosureSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var translation: Boolean? = null,
  var _translation: Element? = null,
) {
  /**
   * Rejoins translation and _translation through the model Boolean's of, which is named by its
   * full path because the fields use kotlin.Boolean. Absent extension lists become empty lists.
   */
  fun toModel(): TerminologyCapabilities.Closure = TerminologyCapabilities.Closure(
    id = this@TerminologyCapabilitiesClosureSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    translation = dev.ohs.fhir.model.r4b.Boolean.of(translation, _translation),
  )

  companion object {
    fun fromModel(model: TerminologyCapabilities.Closure): TerminologyCapabilitiesClosureSurrogate = TerminologyCapabilitiesClosureSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      translation = model.translation?.value,
      _translation = model.translation?.toElement(),
    )
  }
}
