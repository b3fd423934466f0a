/*
 * Converts a TestScript test action between the model class and this serializable surrogate:
 * toModel turns absent extension lists into empty lists, and fromModel turns empty lists back into
 * null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript
import kotlinx.serialization.Serializable

@Serializable
public data class TestScriptTestActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var operation: TestScript.Setup.Action.Operation? = null,
  var assert: TestScript.Setup.Action.Assert? = null
) {
  /**
   * Operation and assert pass through unchanged, reusing the Setup action types.
   */
  public fun toModel(): TestScript.Test.Action = TestScript.Test.Action(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    operation = operation,
    assert = assert
  )

  public companion object {
    // Empty lists become null, matching the constructor defaults.
    public fun fromModel(model: TestScript.Test.Action): TestScriptTestActionSurrogate =
        TestScriptTestActionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      operation = model.operation,
      assert = model.assert
    )
  }
}
