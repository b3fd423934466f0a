/*
 * Holds a TestPlan test-data source, which is either a string or a reference, as flat serializable
 * fields. The string's value and its Element data are kept apart. toModel rebuilds the choice, and
 * fromModel splits it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TestPlanTestCaseTestDataSourceSurrogate(
    public var sourceString: String? = null,
    public var _sourceString: Element? = null,
    public var sourceReference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
    /**
     * Source.from gets both alternatives, and the !! throws NullPointerException if it returns
     * null.
     */
    fun toModel(): TestPlan.TestCase.TestData.Source =
        TestPlan.TestCase.TestData.Source.from(
            dev.ohs.fhir.model.r5.String.of(
                sourceString,
                _sourceString,
            ),
            sourceReference,
        )!!

    companion object {
        /**
         * Safe calls leave the fields of the branch the model doesn't hold as null.
         */
        fun fromModel(model: TestPlan.TestCase.TestData.Source): TestPlanTestCaseTestDataSourceSurrogate =
            TestPlanTestCaseTestDataSourceSurrogate(
                model.asString()?.value?.value,
                model.asString()?.value?.toElement(),
                model.asReference()?.value,
            )
    }
}
