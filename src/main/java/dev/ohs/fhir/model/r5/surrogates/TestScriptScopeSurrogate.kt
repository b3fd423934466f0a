/*
 * Converts TestScript.Scope to and from a flat serializable form. fromModel splits the artifact
 * canonical into its raw string and a separate Element, and toModel joins them back. Extension
 * lists are null here when empty and empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptScopeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var artifact: String? = null,
  var _artifact: Element? = null,
  var conformance: CodeableConcept? = null,
  var phase: CodeableConcept? = null,
) {
  fun toModel(): TestScript.Scope {
    return TestScript.Scope(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      artifact = Canonical.of(artifact, _artifact)!!,
      conformance = conformance,
      phase = phase,
    )
  }

  companion object {
    fun fromModel(model: TestScript.Scope): TestScriptScopeSurrogate {
      return TestScriptScopeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        artifact = model.artifact.value,
        _artifact = model.artifact.toElement(),
        conformance = model.conformance,
        phase = model.phase,
      )
    }
  }
}
