/*
 * Converts a test plan test case between its domain model and a flat serializable form. The
 * sequence is carried as a raw integer plus a separate Element, and collections are nullable here
 * but non-null in the model. The fromModel and toModel methods are meant to be inverses: an empty
 * list and an absent list both map to null here and to an empty list in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.TestPlan
import kotlinx.serialization.Serializable

@Serializable
internal data class TestPlanTestCaseSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: kotlin.Int? = null,
  var _sequence: Element? = null,
  var scope: List<Reference>? = null,
  var dependency: List<TestPlan.TestCase.Dependency>? = null,
  var testRun: List<TestPlan.TestCase.TestRun>? = null,
  var testData: List<TestPlan.TestCase.TestData>? = null,
  var assertion: List<TestPlan.TestCase.Assertion>? = null,
) {
  /**
   * Arguments are positional, so their order must match the TestCase constructor; every null list
   * becomes an empty list.
   */
  fun toModel(): TestPlan.TestCase =
      TestPlan.TestCase(
          id,
          this@TestPlanTestCaseSurrogate.extension ?: emptyList(),
          this@TestPlanTestCaseSurrogate.modifierExtension ?: emptyList(),
          Integer.of(sequence, _sequence),
          this@TestPlanTestCaseSurrogate.scope ?: emptyList(),
          this@TestPlanTestCaseSurrogate.dependency ?: emptyList(),
          this@TestPlanTestCaseSurrogate.testRun ?: emptyList(),
          this@TestPlanTestCaseSurrogate.testData ?: emptyList(),
          this@TestPlanTestCaseSurrogate.assertion ?: emptyList(),
      )

  companion object {
    fun fromModel(model: TestPlan.TestCase): TestPlanTestCaseSurrogate =
        with(model) {
          TestPlanTestCaseSurrogate(
              id = id,
              extension = extension.ifEmpty { null },
              modifierExtension = modifierExtension.ifEmpty { null },
              sequence = sequence?.value,
              _sequence = sequence?.toElement(),
              scope = scope.ifEmpty { null },
              dependency = dependency.ifEmpty { null },
              testRun = testRun.ifEmpty { null },
              testData = testData.ifEmpty { null },
              assertion = assertion.ifEmpty { null },
          )
        }
  }
}
