/*
 * Groups three suspend use-case contracts by shape: no input with a result, input with a result,
 * and input with no result.
 */
package leica.conx.earthmover.usecases

class BaseUseCase {

    interface NoParamUseCase<Result> {
        suspend fun getAction() : Result
    }

    interface ParamUseCase<Params, Result> {
        suspend fun getAction(params: Params): Result
    }

    interface ParamWithNoResultsUseCase<Params> {
        suspend fun getAction(params: Params): Unit
    }

}
