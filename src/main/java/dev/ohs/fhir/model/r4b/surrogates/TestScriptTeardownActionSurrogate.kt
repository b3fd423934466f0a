/*
 * Maps TestScript.Teardown.Action to and from a flat serializable form whose extension lists may
 * be null; fromModel prepares a model for encoding, and toModel rebuilds it after decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript
import kotlinx.serialization.Serializable

/**
 * Operation has no default, so decoding fails when it is absent.
 */
@Serializable
internal data class TestScriptTeardownActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var operation: TestScript.Setup.Action.Operation
) {
  /**
   * Null lists from decoding become empty lists, matching how fromModel treats empty ones.
   */
  fun toModel(): TestScript.Teardown.Action {
    return TestScript.Teardown.Action(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      operation = this.operation
    )
  }

  companion object {
    fun fromModel(model: TestScript.Teardown.Action): TestScriptTeardownActionSurrogate {
      return TestScriptTeardownActionSurrogate(
        id = model.id,
        // Empty lists are stored as null so they are left out when serialized
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        operation = model.operation
      )
    }
  }
}
