/*
 * Tests that ExcelDataSourceConfig builds its MyBatis SqlSessionFactory on the bean named
 * excelDataSource, and that context startup fails without that bean. Both tests share a runner
 * that also registers an in-memory H2 main dataSource.
 */
package com.jk.aync.transport.context;

import static org.assertj.core.api.Assertions.assertThat;

import javax.sql.DataSource;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * ExcelDataSourceConfig测试
 */
class ExcelDataSourceConfigTest {

    /**
     * The main dataSource is always present, so the first test shows the factory picks
     * excelDataSource over it.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(ExcelDataSourceConfig.class)
            .withBean("dataSource", DataSource.class, () -> new DriverManagerDataSource("jdbc:h2:mem:main"));

    @Test
    void buildsFactoryOnExcelDataSource() {
        this.runner.withBean("excelDataSource", DataSource.class, () -> new DriverManagerDataSource("jdbc:h2:mem:excel"))
                .run(context -> {
                    try (SqlSession session = context.getBean(SqlSessionFactory.class).openSession()) {
                        // The two in-memory URLs differ, so the URL shows which datasource backs
                        // the session.
                        assertThat(session.getConnection().getMetaData().getURL()).isEqualTo("jdbc:h2:mem:excel");
                    }
                });
    }

    @Test
    void failsWithoutExcelDataSource() {
        // The root cause's message names the missing bean.
        this.runner.run(context -> assertThat(context.getStartupFailure()).rootCause()
                .hasMessageContaining("excelDataSource"));
    }
}
