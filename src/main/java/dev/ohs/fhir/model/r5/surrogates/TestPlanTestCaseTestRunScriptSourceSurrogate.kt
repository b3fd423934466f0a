/*
 * Converts a test-run script source, either a string or a reference, between the TestPlan model
 * and a flat serializable form that keeps the string's value and its element data in separate
 * fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestPlanTestCaseTestRunScriptSourceSurrogate(
  var sourceString: String? = null,
  var _sourceString: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var sourceReference: Reference? = null,
) {
  /**
   * Merges sourceString and _sourceString into one String and passes it, with sourceReference, to
   * Source.from; the !! throws if from returns null.
   */
  fun toModel(): TestPlan.TestCase.TestRun.Script.Source {
    return TestPlan.TestCase.TestRun.Script.Source.from(
      dev.ohs.fhir.model.r5.String.of(sourceString, _sourceString),
      sourceReference,
    )!!
  }

  companion object {
    /**
     * Safe calls leave a field null whenever asString or asReference yields nothing.
     */
    fun fromModel(model: TestPlan.TestCase.TestRun.Script.Source): TestPlanTestCaseTestRunScriptSourceSurrogate {
      return TestPlanTestCaseTestRunScriptSourceSurrogate(
        sourceString = model.asString()?.value?.value,
        _sourceString = model.asString()?.value?.toElement(),
        sourceReference = model.asReference()?.value,
      )
    }
  }
}
